package app.walks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.composegroups.endBoxLayout
import app.composelayout.invokeMaterializer
import app.composeutil.updateCompositeKeyHash
import app.statuscards.CancelledSessionCard
import app.utils.formatDateTime
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalksTabActivity

/**
 * Renders a CancelledSessionCard inside a padded Box. Any status other than CANCELLED, including
 * null args, is shown as unattended.
 */
class ScheduledGroomingItemContent(private val activity: WalksTabActivity) :
    (LazyItemScope, ScheduledGroomingResponse?, Composer, Int) -> Unit {

    override fun invoke(
        p1: LazyItemScope,
        args: ScheduledGroomingResponse?,
        composer1: Composer,
        p4: Int
    ) {
        // Box with horizontal padding wrapping the status card
        val modifier = Modifier.padding(horizontal = 6.dp)
        // Opens the Box groups and node that endBoxLayout at the end closes, so the two must stay
        // paired.
        composer1.startReplaceableGroup(733328855)
        val horizontalVertical = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer1)
        composer1.startReplaceableGroup(-1323940314)
        val keyHash = composer1.compoundKeyHash
        val localMap = composer1.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materialized = modifierMaterializerOf(modifier)
        if (composer1.applier !is Applier<*>) {
            invalidApplier()
        }
        composer1.startReusableNode()
        // Creates the layout node on first composition and reuses the existing one on
        // recomposition.
        if (composer1.inserting) {
            composer1.createNode(factory)
        } else {
            composer1.useNode()
        }
        Updater<ComposeUiNode>(composer1).set(horizontalVertical, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // Writes the key hash only on insertion or when it differs from the remembered one.
        if (composer1.inserting || composer1.rememberedValue() != keyHash) {
            updateCompositeKeyHash(keyHash, composer1, keyHash, setKeyHash)
        }
        invokeMaterializer(
            0,
            materialized,
            androidx.compose.material3.j1_2.e(composer1, "composer", composer1),
            composer1,
            2058660585
        )
        // Null args or a null status take the unattended title.
        val cancellationType = if (args?.status != "CANCELLED") {
            "Session Unattended"
        } else {
            "Session Cancelled at"
        }
        // Only cancelled sessions show a cancellation time, and an unformattable one becomes
        // empty. Unattended sessions show "--:--".
        val status = if (args?.status == "CANCELLED") {
            args?.let { formatDateTime(it.cancelledAt) } ?: ""
        } else "--:--"

        val cancellationType2 = args?.status ?: ""

        // Repeats the status test used for the title, so the title and the card type must change
        // together.
        val type = if (cancellationType2 == "CANCELLED") {
            "CANCELLED"
        } else "UNATTENDED"
        // The reason and subtitle texts are the same for every item. The action opens the customer
        // FAQ screen.
        CancelledSessionCard(
            cancellationType,
            status,
            "Customer not reachable",
            "We know it’s difficult for the dog to adjust with an new walker so we have extended you sub.",
            CustomerFaqsLauncher(activity),
            type,
            null,
            composer1,
            3456,
            64
        )
        endBoxLayout(composer1)
    }
}
