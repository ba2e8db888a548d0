/*
 * Holds two composable lambdas, each created once through y1.b_2.c with a fixed key. The first
 * uses the same drawable, label and 20f modifier as the chat list's back icon, but takes its tint
 * from a composer lookup. The second lays out a column: it calls composer.D, builds a measure
 * policy and node, then passes a heart image, an "UH OH!" heading and a "No messages found" line,
 * and ends with c0.p_2.b.
 */
package app.chat.ui

import app.theme.AppColors
import app.design.fonts.AppFonts

object ChatScreenComposables {
    val backIconLambda: y1.a_2 = y1.b_2.c(
        96851838,
        fun(composer: r1.l_2, changed: Int) {
            // Same skip rule as the chat list icon: only composer.k() runs when both checks pass.
            if ((changed and 0xb) == 2 && composer.c()) {
                composer.k()
            } else {
                val modifier = androidx.compose.foundation.layout.f_2.p(
                    androidx.compose.ui.e_2.a_2.c,
                    20f
                )
                // The tint comes from composer.y on o0_2.a_5, cast to n0_2 and read with i(); the
                // cast throws if that lookup yields another type.
                k1.m4_2.b(
                    b3.e_2.b(
                        com.app.sploot.R.drawable.back_retro,
                        composer
                    ),
                    "Back icon",
                    modifier,
                    (composer.y(androidx.compose.material3.o0_2.a_5) as androidx.compose.material3.n0_2).i(),
                    composer,
                    432,
                    0
                )
            }
        },
        false
    )

    val emptyStateLambda: y1.a_2 = y1.b_2.c(
        273352422,
        fun a1.c_2.(composer: r1.l_2, changed: Int) {
            // Checks mask 0x51 against 16, unlike the 0xb against 2 of the icon lambdas; a match
            // with composer.c() true runs only composer.k().
            if ((changed and 0x51) == 16 && composer.c()) {
                composer.k()
            } else {
                val companion = androidx.compose.ui.e_2.a_2.c
                val horizontalPadding = 30f
                // horizontalPadding fills the first and third float slots of e_2.j, so one edit
                // changes both; 50f and 0f take the other two.
                val modifier = androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.layout.e_2.j(
                        companion,
                        horizontalPadding,
                        50f,
                        horizontalPadding,
                        0f,
                        8
                    )
                )
                val n = d2.a_2.a_3.n
                // Column: measure policy, node creation and content
                composer.D(-483455358)
                val measurePolicy = z0.q_2.a(
                    z0.d_2.c,
                    n,
                    composer
                )
                composer.D(-1323940314)
                val compositeKeyHash = r1.i_2.a(composer)
                val localMap = composer.d()
                val constructor = x2.e_2.a_2.b_5
                val content = v2.b0_2.b(modifier)
                // If composer.v() is not an r1.e_2, r1.i_2.c() runs and a NullPointerException
                // ends the block.
                if (composer.v() !is r1.e_2) {
                    r1.i_2.c()
                    throw NullPointerException()
                }
                composer.h()
                // composer.t() picks the path: true builds from constructor via composer.b, false
                // calls composer.e().
                if (composer.t()) {
                    composer.b(constructor)
                } else {
                    composer.e()
                }
                r1.g4_2.b(composer, measurePolicy, x2.e_2.a_2.f_4)
                r1.g4_2.b(composer, localMap, x2.e_2.a_2.e_4)
                val setCompositeKeyHash = x2.e_2.a_2.i
                // The hash setter runs when composer.t() is true or composer.E() differs from
                // compositeKeyHash; an unchanged hash skips it.
                if (composer.t() || composer.E() != compositeKeyHash) {
                    au.a_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                af.a0_2.d(
                    0,
                    content,
                    androidx.compose.material3.j1_2.e(composer, "composer", composer),
                    composer,
                    2058660585
                )
                val modifier2 = androidx.compose.foundation.layout.e_2.j(
                    androidx.compose.foundation.layout.f_2.p(
                        companion,
                        40f
                    ),
                    0f,
                    0f,
                    0f,
                    16f,
                    7
                )
                // The heart image is named by a raw resource number rather than an R reference,
                // and is given modifier2.
                d7.o_2.a(
                    2131231803,
                    "heart icon",
                    modifier2,
                    null,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    0,
                    composer,
                    432,
                    1016
                )
                val g = com.google.android.gms.internal.cast.y0_2.g(17)
                val fontFamily = AppFonts.sansFamily
                // Heading and subtitle share y0_2.g(17) and sansFamily; only the heading passes
                // j3.b0_2.m, and it sets no modifier or color.
                k1.ba_2.b(
                    "UH OH!",
                    null,
                    0L,
                    g,
                    null,
                    j3.b0_2.m,
                    fontFamily,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1772550,
                    0,
                    130966
                )
                val e3 = androidx.compose.foundation.layout.e_2.j(
                    companion,
                    0f,
                    10f,
                    0f,
                    0f,
                    13
                )
                val g1 = com.google.android.gms.internal.cast.y0_2.g(17)
                // The subtitle adds modifier e3, AppColors.secondaryText and p3.h_2(3), all of
                // which the heading leaves unset.
                k1.ba_2.b(
                    "No messages found",
                    e3,
                    AppColors.secondaryText,
                    g1,
                    null,
                    null,
                    fontFamily,
                    0L,
                    null,
                    p3.h_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1576374,
                    0,
                    130480
                )
                // Runs after every child call; new column children belong above it.
                c0.p_2.b(composer)
            }
        },
        false
    )
}
