package app.shop.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import com.torvavik.screens.shop.SavedPaymentMethodsModel
import layoutkeys.KeyHashUpdater
import layoututil.LayoutGroups
import layoututil.ModifierContent
import layoututil.NodeUpdater
import app.design.fonts.AppFonts

/**
 * Dialog body asking to remove a saved payment method: a message, a divider, then a row with Yes
 * and No.
 */
class SavedPaymentDeleteDialog(
    private val modelState: MutableState<SavedPaymentMethodsModel>,
    private val confirmState: MutableState<Boolean>,
    private val activity: SavedPaymentMethodsActivity
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // 0x2 within the 0xB bits means unchanged; the body is skipped only then, and only while
        // the composer allows skipping.
        if (changed and 0xB != 0x2 || !composer.skipping) {
            // This local is consumed again for each colour, so every colour follows the current
            // scheme.
            val colorSchemeLocal = androidx.compose.material3.o0_2.a_5
            val modifier = androidx.compose.foundation.c_2.b(
                Modifier,
                (composer.consume(colorSchemeLocal) as androidx.compose.material3.n0_2).s(),
                g1.g.a(12)
            )

            // Column holding the question, a divider and the answer row
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = z0.q_2.a(z0.d_2.c, d2.a_2.a_3.n, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = r1.i_2.a(composer)
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = x2.e_2.a_2.b_5
            val modifier2 = v2.b0_2.b(modifier)
            // Nodes can only be emitted through an Applier; anything else fails here before a node
            // is started.
            if (composer.applier !is Applier<*>) {
                r1.i_2.c()
                throw NullPointerException()
            }
            // Creates the node on first composition and reuses the existing one on later passes.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(nodeFactory)
            else composer.useNode()
            val setMeasurePolicy = x2.e_2.a_2.f_4
            r1.g4_2.b(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = x2.e_2.a_2.e_4
            r1.g4_2.b(composer, localMap, setLocalMap)
            val setKeyHash = x2.e_2.a_2.i
            // Writes the key hash only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            ModifierContent.emit(
                0,
                modifier2,
                androidx.compose.material3.j1_2.e(composer, "composer", composer),
                composer,
                2058660585
            )
            // The answer row passes these two in swapped positions, mirroring the message spacing.
            val outerPadding = 20f
            val innerPadding = 16f
            val messageModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.e_2.j(Modifier, 0.0f, outerPadding, 0.0f, innerPadding, 5),
                30f,
                0.0f,
                2
            )
            val fontFamily = AppFonts.fontFamily
            val fontWeight = j3.b0_2.k
            // Shares font family and weight with both answers, keeping the dialog text uniform.
            k1.ba_2.b(
                "Are you sure you want to remove this payment method?",
                messageModifier,
                (composer.consume(colorSchemeLocal) as androidx.compose.material3.n0_2).k(),
                com.google.android.gms.internal.cast.y0_2.g(14),
                null,
                fontWeight,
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
                1772598,
                0,
                130448
            )
            // Drawn between the message and the answer row; its colour comes from the scheme.
            z0.i2_2.a(
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.f_2.h(
                        androidx.compose.foundation.layout.f_2.f(Modifier, 1.0f),
                        0.5f
                    ),
                    (composer.consume(colorSchemeLocal) as androidx.compose.material3.n0_2).u()
                ),
                composer,
                0
            )

            // Row with the "Yes" and "No" answers
            val arrangement2 = d2.a_2.a_3.k
            val startPadding = androidx.compose.foundation.layout.e_2.j(Modifier, 0.0f, innerPadding, 0.0f, outerPadding, 5)
            composer.startReplaceableGroup(693286680)
            val rowPolicy = z0.c2_2.a(z0.d_2.a, arrangement2, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = r1.i_2.a(composer)
            val rowLocalMap = composer.currentCompositionLocalMap
            val modifier3 = v2.b0_2.b(startPadding)
            // Same Applier requirement as the column.
            if (composer.applier !is Applier<*>) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(nodeFactory)
            else composer.useNode()
            // Measure policy and local map are set in one call; a true result, or a stale key
            // hash, rewrites the hash.
            if (NodeUpdater.setAndCheckInserting(
                    composer, "composer", composer, rowPolicy, setMeasurePolicy, composer, rowLocalMap, setLocalMap
                ) || composer.rememberedValue() != rowKeyHash
            ) {
                KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            ModifierContent.emit(
                0,
                modifier3,
                androidx.compose.material3.j1_2.e(composer, "composer", composer),
                composer,
                2058660585
            )
            // Yes and No use identical modifiers except for their click action.
            val weight = z0.f2_2.a
            // Yes has a fixed colour while No follows the scheme; Yes triggers
            // ConfirmDeleteAction.
            k1.ba_2.b(
                "Yes",
                androidx.compose.foundation.f_2.c(
                    weight.a(Modifier, 1.0f, true),
                    false,
                    ConfirmDeleteAction(activity, modelState),
                    7
                ),
                i2.z_2.h,
                com.google.android.gms.internal.cast.y0_2.g(14),
                null,
                fontWeight,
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
                1772934,
                0,
                130448
            )
            // Only CancelDeleteAction receives confirmState.
            k1.ba_2.b(
                "No",
                androidx.compose.foundation.f_2.c(
                    weight.a(Modifier, 1.0f, true),
                    false,
                    CancelDeleteAction(confirmState, modelState, activity),
                    7
                ),
                (composer.consume(colorSchemeLocal) as androidx.compose.material3.n0_2).i(),
                com.google.android.gms.internal.cast.y0_2.g(14),
                null,
                fontWeight,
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
                1772550,
                0,
                130448
            )
            // Must pair with the starts above; a mismatched group or node count breaks
            // composition.
            LayoutGroups.end(composer)
        } else composer.skipToGroupEnd()
    }
}
