/*
 * Composes the header item of a lazy list: a full-width box that may hold a header image and
 * always holds the token header. The outer box and the inner image box are both built by hand as
 * layout nodes. On first insertion each node is created, otherwise it is reused, and then its
 * measure policy, local map and key hash are set. The image and its click handler are emitted only
 * when the profile data has a non-empty headerImageURL, and the same check picks which theme
 * colour the header uses. The premium flag's setter is remembered and rebuilt only when the flag
 * state object changes.
 */
package app.dashboard

import androidx.compose.foundation.layout.fillMaxWidth

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.common.ComposeContentHelper
import app.common.ComposeUpdaterHelper
import app.compose.ComposeNodeHelper
import com.torvavik.model.game.GameTokenModel
import com.torvavik.screens.subscribers_pd.model.PdFirebaseDataModel

class PdHeaderItemLambda(
    private val viewModel: DashboardFragment,
    private val premiumFlag: MutableState<Boolean>,
    private val pdDataState: MutableState<PdFirebaseDataModel>,
    private val tokenState: MutableState<GameTokenModel>
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        scoped: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips when changed masked with 0x51 equals 16 and the composer is skipping.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Outer box holding the optional header image and the token header.
        val boxModifier = Modifier.fillMaxWidth(1.0f)
        composer.startReplaceableGroup(733328855)
        val alignment = d2.a_2.a_3.a
        val measurePolicy = z0.j_2.c(alignment, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = r1.i_2.a(composer)
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = x2.e_2.a_2.b_5
        val boxContent = v2.b0_2.b(boxModifier)
        if (composer.applier !is Applier<*>) {
            r1.i_2.c()
        }
        composer.startReusableNode()
        // A node is created while inserting and reused on recomposition; the setters below then
        // act on that node.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = x2.e_2.a_2.f_4
        r1.g4_2.b(composer, measurePolicy, setMeasurePolicy)
        val setLocalMap = x2.e_2.a_2.e_4
        r1.g4_2.b(composer, localMap, setLocalMap)
        val setKeyHash = x2.e_2.a_2.i
        // The key hash is written only on insertion or when it differs from the remembered value,
        // so an unchanged hash is not rewritten on each recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeNodeHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeContentHelper.invokeContent(
            0,
            boxContent,
            androidx.compose.material3.j1_2.e(composer, "composer", composer),
            composer,
            2058660585,
            1530310874
        )

        val header = pdDataState.value.headerImageURL
        // An empty headerImageURL leaves out the whole image box, including its click handler.
        if (header.length > 0) {
            val ratioModifier = androidx.compose.foundation.layout.b_2.a(Modifier, 1.37f)
            val cornerSize = 25f
            val clippedModifier = f2.h_2.a(ratioModifier, g1.g.c(0.0f, 0.0f, cornerSize, cornerSize, 3))
            composer.startReplaceableGroup(733328855)
            val imagePolicy = z0.j_2.c(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val imageKeyHash = r1.i_2.a(composer)
            val imageLocalMap = composer.currentCompositionLocalMap
            val imageBoxContent = v2.b0_2.b(clippedModifier)
            if (composer.applier !is Applier<*>) {
                r1.i_2.c()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // A true result from ComposeUpdaterHelper.setNodeState, or a key hash that differs
            // from the remembered value, triggers the key hash update for the image node.
            if (ComposeUpdaterHelper.setNodeState(
                    composer, "composer", composer, imagePolicy, setMeasurePolicy, composer, imageLocalMap, setLocalMap
                ) || composer.rememberedValue() != imageKeyHash
            ) {
                ComposeNodeHelper.updateKeyHash(imageKeyHash, composer, imageKeyHash, setKeyHash)
            }
            imageBoxContent(androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Clicks on the image go to HeaderImageClickLambda, which receives the fragment and
            // the profile state.
            val imageModifier = androidx.compose.foundation.f_2.c(
                androidx.compose.foundation.layout.f_2.e(Modifier),
                false,
                HeaderImageClickLambda(viewModel, pdDataState),
                7
            )
            val contentScale = v2.f_2.a_2.f
            val headerImageURL = pdDataState.value.headerImageURL
            d7.o_2.a(
                headerImageURL, "header image", imageModifier, null, null, null, contentScale, 0.0f, null, 0,
                composer, 1572912, 952
            )
            c0.p_2.b(composer)
        }
        composer.endReplaceableGroup()

        val token = tokenState.value
        val flagValue = premiumFlag.value
        // The setter is cached in the composer's remembered slot. A new SetFlagAltLambda is built
        // only when premiumFlag differs from the last composition or nothing is remembered yet, so
        // TokenHeader receives the same callback across recompositions.
        composer.startReplaceableGroup(1157296644)
        val flagChanged = composer.changed(premiumFlag)
        var onFlagChange = composer.rememberedValue()
        if (flagChanged || onFlagChange == Composer.Empty) {
            onFlagChange = SetFlagAltLambda(premiumFlag)
            composer.updateRememberedValue(onFlagChange)
        }
        composer.endReplaceableGroup()

        // The header colour depends on whether a header image is shown.
        val headerColor: Long
        // Each branch opens its own group with its own key, and both read the colour from the same
        // theme local, picking a different value from it.
        if (pdDataState.value.headerImageURL.length == 0) {
            composer.startReplaceableGroup(1530313375)
            headerColor = (composer.consume(androidx.compose.material3.o0_2.a_5) as androidx.compose.material3.n0_2).i()
        } else {
            composer.startReplaceableGroup(1530313416)
            headerColor = (composer.consume(androidx.compose.material3.o0_2.a_5) as androidx.compose.material3.n0_2).s()
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        viewModel.TokenHeader(0L, token, flagValue, onFlagChange as (Boolean) -> Unit, headerColor, composer, 262144, 1)
        c0.p_2.b(composer)
    }
}
