/*
 * Draws a help card body from its constructor values. It builds a column with padding 16 that
 * holds the title, the subtitle and a row of two buttons. The first button calls onClick and shows
 * content from HelpCardButtonLabel, built from message and parentChanged. The second button goes
 * through LabeledButtons.labeledButton with label and onLabelClick. parentChanged is not used for
 * skipping here; instead it is shifted and masked into the flags of each child.
 */
package app.walking.ui

import app.compose.button.LabeledButtons
import app.compose.hash.CompositeHash
import app.compose.layout.LayoutContent
import app.compose.layout.LayoutGroups
import app.compose.layout.LayoutNodes
import app.design.AppColors
import app.design.fonts.AppFonts
import com.google.android.gms.internal.cast.y0_2
import app.compose.layout.ba_2

/**
 * Each constructor value reaches exactly one child, except parentChanged, which feeds the flags of
 * all four children and also HelpCardButtonLabel.
 */
class HelpCardContent(
    val title: String,
    val parentChanged: Int,
    val subtitle: String,
    val onClick: () -> Unit,
    val label: String,
    val onLabelClick: () -> Unit,
    val message: String
) : (r1.l_2, Int) -> Unit {

    override fun invoke(composer: r1.l_2, changed: Int) {
        // (changed and 0xB) == 2 holds for changed = 2 or 6 but not for 3 or 10. Only then, and
        // only if composer.c() is true, composer.k() replaces the whole body.
        if ((changed and 0xB) == 2 && composer.c()) {
            composer.k()
        } else {
            val runtimeMarker = r1.h0_2.a_5
            val modifier = androidx.compose.ui.e_2.a_2.c
            val columnModifier = androidx.compose.foundation.layout.e_2.f(
                androidx.compose.foundation.layout.f_2.f(modifier, 1.0f),
                16f
            )

            // Column holding the title, the subtitle and the button row
            composer.D(-483455358)
            // The column follows the same fixed call run as the outer column of FaqCardContent,
            // with keys -483455358 and -1323940314.
            val columnPolicy = z0.q_2.a(z0.d_2.c, d2.a_2.a_3.m, composer)
            composer.D(-1323940314)
            val columnHash = r1.i_2.a(composer)
            val columnLocals = composer.d()
            val nodeFactory = x2.e_2.a_2.b_5
            val columnContent = v2.b0_2.b(columnModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            val setPolicy = x2.e_2.a_2.f_4
            r1.g4_2.b(composer, columnPolicy, setPolicy)
            val setLocals = x2.e_2.a_2.e_4
            r1.g4_2.b(composer, columnLocals, setLocals)
            val setHash = x2.e_2.a_2.i
            if (composer.t() || composer.E() != columnHash) {
                CompositeHash.update(columnHash, composer, columnHash, setHash)
            }
            LayoutContent.start(
                0,
                columnContent,
                androidx.compose.material3.j1_2.e(composer, "composer", composer),
                composer,
                2058660585
            )

            val fontFamily = AppFonts.family
            val titleColor = i2.z_2.c
            val titleLineHeight = y0_2.g(26)
            val titleWeight = j3.b0_2.g
            val titleSize = y0_2.g(20)
            // spacing 12 is shared by the title modifier's fourth value, the button shape from
            // g1.g.a and the label button's padding, so changing it moves all three.
            val spacing = 12f
            val titleModifier = androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, 0.0f, spacing, 7)
            // Title flags keep parentChanged and 0xE, then OR in 0x1B0DB0; for example,
            // parentChanged = 0x36 contributes 0x6.
            ba_2.b(
                title, titleModifier, titleColor, titleSize, null, titleWeight, fontFamily, 0L, null, null,
                titleLineHeight, 0, false, 0, 0, null, null, composer,
                (parentChanged and 0xE) or 0x1B0DB0, 6, 129936
            )

            val subtitleColor = i2.z_2.e
            val subtitleLineHeight = y0_2.g(20)
            val subtitleWeight = j3.b0_2.d
            val subtitleSize = y0_2.g(16)
            // Subtitle flags use (parentChanged shr 3) and 0xE; for example, 0x36 shifted gives 6,
            // and 6 and 0xE is 6. The subtitle modifier uses 34 where the title uses spacing.
            ba_2.b(
                subtitle,
                androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, 0.0f, 34f, 7),
                subtitleColor, subtitleSize, null, subtitleWeight, fontFamily, 0L, null, null,
                subtitleLineHeight, 0, false, 0, 0, null, null, composer,
                ((parentChanged shr 3) and 0xE) or 0x1B0DB0, 6, 129936
            )

            // Row with the two buttons
            val rowArrangement = z0.d_2.g
            val rowModifier = androidx.compose.foundation.layout.f_2.f(modifier, 1.0f)
            composer.D(693286680)
            val rowPolicy = z0.c2_2.a(rowArrangement, d2.a_2.a_3.j, composer)
            composer.D(-1323940314)
            val rowHash = r1.i_2.a(composer)
            val rowLocals = composer.d()
            val rowContent = v2.b0_2.b(rowModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            if (LayoutNodes.update(composer, "composer", composer, rowPolicy, setPolicy, composer, rowLocals, setLocals)
                || composer.E() != rowHash
            ) {
                CompositeHash.update(rowHash, composer, rowHash, setHash)
            }
            LayoutContent.start(
                0,
                rowContent,
                androidx.compose.material3.j1_2.e(composer, "composer", composer),
                composer,
                2058660585
            )

            val rowScope = z0.f2_2.a
            val buttonColor = AppColors.primaryColor
            // Button flags take (parentChanged shr 15) and 0xE. The button content comes from
            // y1.b_2.b with key -479845321 wrapping HelpCardButtonLabel, and rowScope.a gives the
            // button 0.9f.
            k1.v1_2.c(
                onClick,
                rowScope.a(modifier, 0.9f, true),
                g1.g.a(spacing),
                v0.q_2.a(buttonColor, 1),
                null,
                y1.b_2.b(composer, -479845321, HelpCardButtonLabel(message, parentChanged)),
                composer,
                ((parentChanged shr 15) and 0xE) or 0x30180000,
                412
            )
            // Between the two buttons, z0.i2_2.a gets rowScope.a(modifier, 0.1f, true), so the
            // three row pieces receive 0.9, 0.1 and 0.9.
            z0.i2_2.a(rowScope.a(modifier, 0.1f, true), composer, 0)
            val labelButtonModifier = rowScope.a(modifier, 0.9f, true)
            val labelColor = i2.z_2.g_3
            val labelPadding = androidx.compose.foundation.layout.e_2.h(modifier, 0.0f, spacing, 1)
            // Both the 0xE and 0x70 bits of labelFlags go into the flags. For example,
            // parentChanged = 0x7E00 gives labelFlags 0x3F, which contributes 0xE and 0x30.
            val labelFlags = parentChanged shr 9
            LabeledButtons.labeledButton(
                label, onLabelClick, false, labelPadding, labelButtonModifier, buttonColor, labelColor, null,
                12, 16, 0, null, null, composer,
                (labelFlags and 0xE) or 0x361B0C00 or (labelFlags and 0x70),
                0, 7300
            )
            LayoutGroups.end(composer)
        }
    }
}
