/*
 * Builds the coin balance row from three states. tokenState, read through Cart.gameToken, decides
 * whether anything is emitted. coinCount, read through Cart.coinBalance, supplies the number in
 * the coin chip. appliedState is shared by three parts: it picks the checkbox colour, it picks the
 * Apply or Remove text, and it is captured by both CoinCheckboxClick and CoinApplyClick, so both
 * controls hold the same state object. Every nested node repeats one sequence of composer calls:
 * policy, hash and locals first, then the node guard, then the update checks, then its content.
 */
package com.torvavik.screens.shop

import com.torvavik.model.game.GameTokenModel
import app.compose.layout.ba_2
import app.compose.layout.m4_2
import r1.g4_2
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * Row with the coin balance and a toggle to apply or remove the coins.
 * Drawn only while the token value is positive.
 */
class CoinBalanceItem(
    @JvmField val tokenState: r1.z1_2<GameTokenModel>,
    @JvmField val modifier: y0.n_2,
    @JvmField val appliedState: r1.z1_2<Boolean>,
    @JvmField val coinCount: r1.c4_2<Int>,
) : kotlin.jvm.internal.s_2(3), n10.q_2<a1.c_2, r1.l_2, Int, a10.g0_2> {
    /**
     * The layout runs unless the masked changed bits equal 16 and composer.c() is true. Only in
     * that case is composer.k() called instead.
     */
    override fun c0(itemScope: a1.c_2, composer: r1.l_2, changed: Int): a10.g0_2 {
        if ((changed and 0x51) != 16 || !composer.c()) {
            // A token value of 1 builds the row. A value of 0 or below emits nothing, and
            // composer.k() is not called either.
            if (Cart.gameToken(tokenState).value > 0) {
                // Layout the coin balance row.
                val centerVertically = d2.a_2.a_3.k
                val base = androidx.compose.ui.e_2.a_2.c
                val size16 = 16f
                // outer is base passed through e_2.f with size16 and then through f_2.g.
                // rowModifier then adds a c_2.b call with the surface colour and a size12 shape,
                // and a v0.k_2.a call with a v0.q_2 value and the same shape.
                val outer = androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.layout.e_2.f(base, size16)
                )
                val colorSchemeLocal = androidx.compose.material3.o0_2.a_5
                // The colour scheme object comes from composer.y(colorSchemeLocal). It is fetched
                // again the same way for the chip colour and the label colour.
                val surfaceColor = (composer.y(colorSchemeLocal) as androidx.compose.material3.n0_2).s()
                val size12 = 12f
                val rowModifier = v0.k_2.a(
                    androidx.compose.foundation.c_2.b(outer, surfaceColor, g1.g.a(size12)),
                    v0.q_2.a(androidx.compose.ui.graphics.Color(4292927712L), 1),
                    g1.g.a(size12),
                )
                val spaceBetween = z0.d_2.g
                val interactionSource = modifier
                // rowPolicy is built from spaceBetween and centerVertically. The same
                // centerVertically value is reused for the toggle, chip and coin rows.
                val rowPolicy = unnamed.b_2.g(composer, 693286680, spaceBetween, centerVertically, composer, -1323940314)
                val rowHash = r1.i_2.a(composer)
                val rowLocals = composer.d()
                val nodeFactory = x2.e_2.a_2.b_5
                val rowContent = v2.b0_2.b(rowModifier)
                // This guard is repeated before every node below. When composer.v() is not an
                // r1.e_2, r1.i_2.c() is called, and the throw runs only if that call returns.
                if (composer.v() !is r1.e_2<*>) {
                    r1.i_2.c()
                    throw KotlinNothingValueException()
                }
                composer.h()
                // composer.t() chooses between handing nodeFactory to composer.b and calling
                // composer.e(). Each later node reuses the same nodeFactory.
                if (composer.t()) {
                    composer.b(nodeFactory)
                } else {
                    composer.e()
                }
                val setMeasurePolicy = x2.e_2.a_2.f_4
                g4_2.b(composer, rowPolicy, setMeasurePolicy)
                val setLocals = x2.e_2.a_2.e_4
                g4_2.b(composer, rowLocals, setLocals)
                val setHash = x2.e_2.a_2.i
                // au.a_2.b receives rowHash only when composer.t() is true or composer.E() differs
                // from rowHash. The same test is repeated for each later hash.
                if (composer.t() || composer.E() != rowHash) {
                    au.a_2.b(rowHash, composer, rowHash, setHash)
                }
                af.s_2.g(0, rowContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585, 693286680)

                // Checkbox, coin chip and label.
                val start = z0.d_2.a
                // The toggle group uses start arrangement. Its content is built on bare base,
                // unlike the outer row, which uses rowModifier.
                val togglePolicy = z0.c2_2.a(start, centerVertically, composer)
                composer.D(-1323940314)
                val toggleHash = r1.i_2.a(composer)
                val toggleLocals = composer.d()
                val toggleContent = v2.b0_2.b(base)
                if (composer.v() !is r1.e_2<*>) {
                    r1.i_2.c()
                    throw KotlinNothingValueException()
                }
                composer.h()
                if (composer.t()) {
                    composer.b(nodeFactory)
                } else {
                    composer.e()
                }
                if (af.t_2.g(composer, "composer", composer, togglePolicy, setMeasurePolicy, composer, toggleLocals, setLocals) || composer.E() != toggleHash) {
                    au.a_2.b(toggleHash, composer, toggleHash, setHash)
                }
                af.a0_2.d(0, toggleContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)

                // Round checkbox, filled while the coins are applied.
                val checkboxPadded = androidx.compose.foundation.layout.e_2.f(base, size12)
                val size24 = 24f
                // The checkbox is base with size12 from e_2.f, then size24 from f_2.p, then passed
                // to f2.h_2.a with g1.g.a.
                val checkboxClipped = f2.h_2.a(androidx.compose.foundation.layout.f_2.p(checkboxPadded, size24), g1.g.a)
                // The fill is AppColors.primary when Cart.isCoinsApplied(appliedState) is true,
                // and i2.z_2.f otherwise. The check icon inside is emitted in both cases.
                val checkboxBackground = androidx.compose.foundation.c_2.c(
                    checkboxClipped,
                    if (Cart.isCoinsApplied(appliedState)) AppColors.primary else i2.z_2.f,
                )
                composer.D(1157296644)
                val checkboxChanged = composer.m(appliedState)
                var checkboxClick = composer.E()
                val empty = r1.l_2.a_2.a
                // A new CoinCheckboxClick is built and stored only when composer.m(appliedState)
                // is true or the value from composer.E() equals empty. Otherwise the instance
                // already held is reused.
                if (checkboxChanged || checkboxClick == empty) {
                    checkboxClick = CoinCheckboxClick(appliedState)
                    composer.z(checkboxClick)
                }
                composer.L()
                // The click handler is passed with false and 7. checkboxBackground carries the
                // size, shape and colour chosen above.
                val checkboxModifier = androidx.compose.foundation.f_2.c(
                    checkboxBackground,
                    false,
                    checkboxClick as n10.a_2<a10.g0_2>,
                    7,
                )
                val boxPolicy = af.g0_2.c(composer, 733328855, d2.a_2.a_3.e, false, composer, -1323940314)
                val boxHash = r1.i_2.a(composer)
                val boxLocals = composer.d()
                val boxContent = v2.b0_2.b(checkboxModifier)
                if (composer.v() !is r1.e_2<*>) {
                    r1.i_2.c()
                    throw KotlinNothingValueException()
                }
                composer.h()
                if (composer.t()) {
                    composer.b(nodeFactory)
                } else {
                    composer.e()
                }
                if (af.t_2.g(composer, "composer", composer, boxPolicy, setMeasurePolicy, composer, boxLocals, setLocals) || composer.E() != boxHash) {
                    au.a_2.b(boxHash, composer, boxHash, setHash)
                }
                boxContent.c0(androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 0)
                composer.D(2058660585)
                val checkIcon = m1.f_2.a()
                val white = i2.z_2.g_3
                // The icon uses size16 inside the size24 checkbox, with the white value from
                // i2.z_2.g_3 and no content description.
                m4_2.b(checkIcon, null, androidx.compose.foundation.layout.f_2.p(base, size16), white, composer, 3504, 0)
                c0.p_2.b(composer)

                // Coin chip.
                val size2 = 2f
                // chipModifier applies e_2.h with size2 both before and after the c_2.b call. That
                // call takes the scheme's u() colour and the size12 shape.
                val chipModifier = androidx.compose.foundation.layout.e_2.h(
                    androidx.compose.foundation.c_2.b(
                        androidx.compose.foundation.layout.e_2.h(base, 0.0f, size2, 1),
                        (composer.y(colorSchemeLocal) as androidx.compose.material3.n0_2).u(),
                        g1.g.a(size12),
                    ),
                    0.0f,
                    size2,
                    1,
                )
                composer.D(693286680)
                val chipPolicy = z0.c2_2.a(start, centerVertically, composer)
                composer.D(-1323940314)
                val chipHash = r1.i_2.a(composer)
                val chipLocals = composer.d()
                val chipContent = v2.b0_2.b(chipModifier)
                if (composer.v() !is r1.e_2<*>) {
                    r1.i_2.c()
                    throw KotlinNothingValueException()
                }
                composer.h()
                if (composer.t()) {
                    composer.b(nodeFactory)
                } else {
                    composer.e()
                }
                if (af.t_2.g(composer, "composer", composer, chipPolicy, setMeasurePolicy, composer, chipLocals, setLocals) || composer.E() != chipHash) {
                    au.a_2.b(chipHash, composer, chipHash, setHash)
                }
                af.a0_2.d(0, chipContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
                // The coin group inside the chip uses AppColors.coinChip with the same size12
                // shape on bare base.
                val coinModifier = androidx.compose.foundation.c_2.b(base, AppColors.coinChip, g1.g.a(size12))
                composer.D(693286680)
                val coinPolicy = z0.c2_2.a(start, centerVertically, composer)
                composer.D(-1323940314)
                val coinHash = r1.i_2.a(composer)
                val coinLocals = composer.d()
                val coinContent = v2.b0_2.b(coinModifier)
                if (composer.v() !is r1.e_2<*>) {
                    r1.i_2.c()
                    throw KotlinNothingValueException()
                }
                composer.h()
                if (composer.t()) {
                    composer.b(nodeFactory)
                } else {
                    composer.e()
                }
                if (af.t_2.g(composer, "composer", composer, coinPolicy, setMeasurePolicy, composer, coinLocals, setLocals) || composer.E() != coinHash) {
                    au.a_2.b(coinHash, composer, coinHash, setHash)
                }
                af.a0_2.d(0, coinContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
                // The coin drawable is sized to size24 and carries the text "reward coins" as its
                // description.
                v0.q0.a(
                    b3.b_2.a(com.app.torvavik.R.drawable.ic_torvavik_coin, composer),
                    "reward coins",
                    androidx.compose.foundation.layout.f_2.p(base, size24),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440,
                    120,
                )
                // balanceText is the Int from Cart.coinBalance(coinCount) in decimal, so 250
                // becomes "250".
                val balanceText = Cart.coinBalance(coinCount).toString()
                val fontFamily = AppFonts.main
                val balanceSize = com.google.android.gms.internal.cast.y0_2.g(13)
                val balanceWeight = j3.b0_2.n
                val black = i2.z_2.c
                val size4 = 4f
                ba_2.b(
                    balanceText, androidx.compose.foundation.layout.e_2.h(base, size4, 0.0f, 2), black, balanceSize, null,
                    balanceWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772976, 0, 130960,
                )
                composer.L()
                composer.f()
                composer.L()
                composer.L()

                // Label next to the chip.
                val labelSize = com.google.android.gms.internal.cast.y0_2.g(13)
                val labelWeight = j3.b0_2.k
                val labelColor = (composer.y(colorSchemeLocal) as androidx.compose.material3.n0_2).k()
                ba_2.b(
                    "reward coins", androidx.compose.foundation.layout.e_2.j(base, size4, 0.0f, 8f, 0.0f, 10), labelColor, labelSize, null,
                    labelWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772598, 0, 130960,
                )
                composer.L()
                composer.f()
                composer.L()
                composer.L()
                composer.L()
                composer.f()
                composer.L()
                composer.L()

                // Apply / Remove action.
                val applyText = if (!Cart.isCoinsApplied(appliedState)) "Apply" else "Remove"
                val applyPadded = androidx.compose.foundation.layout.e_2.h(base, size12, 0.0f, 2)
                composer.D(1157296644)
                val applyChanged = composer.m(appliedState)
                var applyClick = composer.E()
                // CoinApplyClick follows the same rebuild rule as the checkbox handler. It is
                // built from the same appliedState.
                if (applyChanged || applyClick == empty) {
                    applyClick = CoinApplyClick(appliedState)
                    composer.z(applyClick)
                }
                composer.L()
                // The constructor's modifier value is passed as the second argument after
                // applyPadded. The cached CoinApplyClick is the handler, and 28 is passed last.
                val applyModifier = androidx.compose.foundation.f_2.b(
                    applyPadded,
                    interactionSource,
                    null,
                    false,
                    null,
                    applyClick as n10.a_2<a10.g0_2>,
                    28,
                )
                val applySize = com.google.android.gms.internal.cast.y0_2.g(15)
                // The action text uses AppColors.primary, size 15, weight j3.b0_2.m and p3.h_2(6).
                ba_2.b(
                    applyText, applyModifier, AppColors.primary, applySize, null, j3.b0_2.m, fontFamily, 0L, null,
                    p3.h_2(6), 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130448,
                )
                c0.p_2.b(composer)
                // End of coin balance row layout block.
            }
        } else {
            composer.k()
        }
        return a10.g0_2.a
    }
}
