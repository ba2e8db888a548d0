/*
 * Renders one comment as list content. Unless the flags lead to composer.k(), it opens a column
 * that emits reels.CommentItem for the current commentState value, with both flags false and the
 * shared TranslationChangedCallback. Below the comment it draws a 1f-high separator, padded by 5f,
 * clipped with g1.g.a(20) and colored i2.z_2.f. The column uses the same node sequence as the
 * comments sheet, and itemScope is never read.
 */
package com.torvavik.screens.learn

import com.torvavik.model.feed.NewCommentModel
import kotlin.jvm.internal.Lambda

class ReelsItemContent(
    val reels: Reels,
    val commentState: r1.z1_2<NewCommentModel>,
) : Lambda<Any?>(3), n10.q_2 {
    override fun c0(
        itemScope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as r1.l_2
        val changed = (changedArg as Number).toInt()
        // 0x51 keeps bits 1, 16 and 64. changed = 48 masks to 16 and can reach composer.k(), while
        // 17 masks to 17 and always renders.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            composer.D(-483455358)
            val modifier = androidx.compose.ui.e_2.a_2.c
            val columnPolicy = z0.q_2.a(z0.d_2.c, d2.a_2.a_3.m, composer)
            composer.D(-1323940314)
            val columnHash = r1.i_2.a(composer)
            val columnLocals = composer.d()
            val createNode = x2.e_2.a_2.b_5
            val columnContent = v2.b0_2.b(modifier)
            // If composer.v() is not an r1.e_2, r1.i_2.c() runs and a NullPointerException is
            // thrown before composer.h() is reached.
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            // composer.t() chooses between composer.b(createNode) and composer.e().
            if (composer.t()) {
                composer.b(createNode)
            } else {
                composer.e()
            }
            r1.g4_2.b(composer, columnPolicy, x2.e_2.a_2.f_4)
            r1.g4_2.b(composer, columnLocals, x2.e_2.a_2.e_4)
            val setHash = x2.e_2.a_2.i
            // The hash setter runs only when composer.t() is true or the stored value differs from
            // columnHash.
            if (composer.t() || composer.E() != columnHash) {
                au.a_2.b(columnHash, composer, columnHash, setHash)
            }
            af.a0_2.d(0, columnContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            // commentState.value is read on every run, so the comment shown is the one held at
            // that moment.
            reels.CommentItem(
                commentState.value,
                false,
                false,
                TranslationChangedCallback.instance,
                composer,
                36280,
            )
            // Separator below the comment
            z0.i2_2.a(
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.f_2.h(
                        f2.h_2.a(
                            androidx.compose.foundation.layout.f_2.g(
                                androidx.compose.foundation.layout.e_2.h(modifier, 0.0f, 5f, 1),
                            ),
                            g1.g.a(20),
                        ),
                        1f,
                    ),
                    i2.z_2.f,
                ),
                composer,
                0,
            )
            // These four closing calls come after both children. Moving CommentItem or the
            // separator below them would place those children outside the column's sequence.
            composer.L()
            composer.f()
            composer.L()
            composer.L()
        }
        return a10.g0_2.a
    }
}
