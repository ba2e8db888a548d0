/*
 * Composes the help footer item. It makes three i2_2.a calls sized 10, and between them a row
 * built step by step through the composer. The row holds the call_icon drawable labelled "Call",
 * the text "Need Help? Chat with us " in AppFonts.fontFamily at 16, and i2_2.a calls sized 10, 15
 * and 8. The only state it captures is the activity, which goes to HelpClickAction.
 */
package com.torvavik.screens.shop.landing_page

import a10.g0_2
import androidx.compose.material3.jb_2
import app.design.fonts.AppFonts
import com.app.sploot.R
import composeoutlines.CompositionOutlines
import kotlin.jvm.internal.s_2
import layoutoutlines.LayoutOutlines
import n10.q_2
import r1.g4_2
import r1.l_2
import layout.measure.c2_2
import layout.measure.i2_2

class HelpFooterItem(val activity: WalkingServicesActivity) :
    s_2<Any?>(3), q_2<Any?, Any?, Any?, Any?> {
    override fun c0(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as l_2
        val p2 = (changedArg as Number).toInt()
        // The flags are masked with 81 (bits 0, 4 and 6). Only when the result is exactly 16 and
        // composer.c() returns true does the body reduce to composer.k(). For example, changedArg
        // 16 passes, while 17 gives 17 and composes.
        if ((p2 and 81 == 16) && composer.c()) {
            composer.k()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.c
            // smallSpacing is used four times: in the i2_2.a calls before the row, first inside it
            // and after it, and as the second size in the outer e_2.h call. Changing it moves all
            // four together.
            val smallSpacing = 10f
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, smallSpacing), composer, 6)
            // cardPadding is both the first size in the inner e_2.h call and the argument to
            // g1.g.a, so the two stay equal.
            val cardPadding = 12f
            // Padded, rounded and clickable row holding the call icon and the help text
            val rowModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.f_2.c(
                    f2.h_2.a(
                        androidx.compose.foundation.layout.e_2.h(modifier, cardPadding, 0f, 2),
                        g1.g.a(cardPadding)
                    ),
                    false,
                    HelpClickAction(activity),
                    7
                ),
                0f,
                smallSpacing,
                1
            )
            val verticalAlignment = d2.a_2.a_3.k
            composer.D(693286680)
            val measurePolicy = c2_2.a(z0.d_2.a, verticalAlignment, composer)
            composer.D(-1323940314)
            val compositeKeyHash = r1.i_2.a(composer)
            val localMap = composer.d()
            val nodeFactory = x2.e_2.a_2.b_5
            val materializer = v2.b0_2.b(rowModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
            }
            composer.h()
            // composer.b(nodeFactory) runs only when composer.t() is true, and composer.e() runs
            // otherwise. The same t() result also forces the composite key hash update below,
            // whatever composer.E() returns.
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            g4_2.b(composer, measurePolicy, x2.e_2.a_2.f_4)
            g4_2.b(composer, localMap, x2.e_2.a_2.e_4)
            val setCompositeKeyHash = x2.e_2.a_2.i
            if (composer.t() || composer.E() != compositeKeyHash) {
                CompositionOutlines.updateCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            LayoutOutlines.invokeMaterializer(
                0,
                materializer,
                androidx.compose.material3.j1_2.e(composer, "composer", composer),
                composer,
                2058660585
            )
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, smallSpacing), composer, 6)
            v0.q0.a(
                b3.b_2.a(R.drawable.call_icon, composer),
                "Call",
                null,
                null,
                null,
                0f,
                null,
                composer,
                56,
                124
            )
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, 15f), composer, 6)
            jb_2.b(
                "Need Help? Chat with us ",
                null,
                (composer.y(androidx.compose.material3.o0_2.a_5) as androidx.compose.material3.n0_2).i(),
                com.google.android.gms.internal.cast.y0_2.g(16),
                null,
                j3.b0_2.d,
                AppFonts.fontFamily,
                0L,
                p3.i_2.d,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                102435846,
                0,
                130706
            )
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, 8f), composer, 6)
            // These closing calls come after the last child of the row and before the trailing
            // i2_2.a call, so content meant to sit inside the row must go above them.
            composer.L()
            composer.f()
            composer.L()
            composer.L()
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, smallSpacing), composer, 6)
        }
        return g0_2.a
    }
}
