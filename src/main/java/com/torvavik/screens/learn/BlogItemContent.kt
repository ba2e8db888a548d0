/*
 * Renders one entry of the blog list. It is invoked with an item scope, an index, a composer and
 * change flags. From these it either calls composer.k() or looks up items[index] and places a
 * BlogCard inside a box padded by 8f. The card takes these values from the activity: its view
 * model and user delegate values, inAppBrowserOnly(), its title as a string, logoUrl(), and a new
 * PlatformBlogOpenLambda bound to it.
 */
package com.torvavik.screens.learn

import kotlin.jvm.internal.Lambda

class BlogItemContent(
    val items: ArrayList<LearnBlogsModel>,
    val activity: SearchLearnActivity,
) : Lambda<Any?>(4), n10.r_2 {
    override fun H0(
        itemScopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // All four casts throw ClassCastException if the caller passes other types.
        val itemScope = itemScopeArg as a1.c_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as r1.l_2
        val changed = (changedArg as Number).toInt()
        val dirty: Int
        // The item-scope flag is merged in only when changed has no bits under 0xe. For example,
        // changed = 0 with composer.m(itemScope) false gives dirty = 2.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.m(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val checkedDirty = if ((changed and 0x70) == 0) dirty or (if (composer.q(index)) 32 else 16) else dirty
        // Worked case: changed = 128, m false and q false give 130, then 146. Since 146 and 0x2db
        // is 146, only composer.k() runs if composer.c() is true.
        if ((checkedDirty and 0x2db) == 146 && composer.c()) {
            composer.k()
        } else {
            // get throws IndexOutOfBoundsException when index is outside items.
            val item = items.get(index)
            val itemModifier = androidx.compose.foundation.layout.e_2.h(androidx.compose.ui.e_2.a_2.c, 8f, 0.0f, 2)
            composer.D(733328855)
            val boxPolicy = z0.j_2.c(d2.a_2.a_3.a, false, composer)
            composer.D(-1323940314)
            val boxHash = r1.i_2.a(composer)
            val boxLocals = composer.d()
            val createNode = x2.e_2.a_2.b_5
            val boxContent = v2.b0_2.b(itemModifier)
            // If composer.v() is not an r1.e_2, r1.i_2.c() runs and a NullPointerException is
            // thrown before composer.h() is reached.
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(createNode)
            } else {
                composer.e()
            }
            r1.g4_2.b(composer, boxPolicy, x2.e_2.a_2.f_4)
            r1.g4_2.b(composer, boxLocals, x2.e_2.a_2.e_4)
            val setHash = x2.e_2.a_2.i
            // The hash setter runs only when composer.t() is true or the stored value differs from
            // boxHash.
            if (composer.t() || composer.E() != boxHash) {
                au.a_2.b(boxHash, composer, boxHash, setHash)
            }
            af.a0_2.d(0, boxContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            BlogCard(
                activity,
                item,
                activity.viewModelDelegate.value,
                activity.userDelegate.value,
                activity.inAppBrowserOnly(),
                activity.title.toString(),
                activity.logoUrl(),
                PlatformBlogOpenLambda(activity),
                composer,
                2134600,
            )
            c0.p_2.b(composer)
        }
        return a10.g0_2.a
    }
}
