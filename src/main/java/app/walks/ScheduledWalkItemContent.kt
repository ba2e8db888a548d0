/*
 * Lays out one scheduled walk in a lazy list by driving the Composer directly rather than through
 * a Box call. It opens groups, creates or reuses a layout node, and gives the node a top-start box
 * measure policy and the padding modifier. It then emits a spacer and the walk card inside the
 * node before endBoxLayout. The card gets the activity's user model, cancelling fee, drop-down
 * options and tab label.
 */
package app.walks

import androidx.compose.foundation.layout.Spacer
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
import app.walkcards.ScheduledWalkCard
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class ScheduledWalkItemContent(private val activity: WalksTabActivity) :
    (LazyItemScope, ScheduledWalksResponse?, Composer, Int) -> Unit {

    override fun invoke(
        p1: LazyItemScope,
        args: ScheduledWalksResponse?,
        composer1: Composer,
        p4: Int
    ) {
        // Box with horizontal padding wrapping the walk card
        val modifier = Modifier.padding(horizontal = 6.dp)
        // Opens a replaceable group before remembering the measure policy. The start calls here
        // and below come before every child, and endBoxLayout is the last call.
        composer1.startReplaceableGroup(733328855)
        // Top-start alignment without propagating minimum constraints, remembered across
        // recompositions through this composer.
        val identity = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer1)
        composer1.startReplaceableGroup(-1323940314)
        val keyHash = composer1.compoundKeyHash
        val localMap = composer1.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materialized = modifierMaterializerOf(modifier)
        // The node factory builds ComposeUiNode instances, so a composer whose applier is not an
        // Applier is rejected before any node is started.
        if (composer1.applier !is Applier<*>) {
            invalidApplier()
        }
        composer1.startReusableNode()
        // On first composition a new node is built from the ComposeUiNode constructor. On
        // recomposition the existing node is reused.
        if (composer1.inserting) {
            composer1.createNode(factory)
        } else {
            composer1.useNode()
        }
        // Updater.set applies the measure policy and composition locals to the current node only
        // when inserting or when the value differs from the last one set.
        Updater<ComposeUiNode>(composer1).set(identity, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written when the node is new, or when the remembered hash differs from
        // the current one.
        if (composer1.inserting || composer1.rememberedValue() != keyHash) {
            updateCompositeKeyHash(keyHash, composer1, keyHash, setKeyHash)
        }
        // Applies the materialized padding modifier to the node before the children are emitted.
        invokeMaterializer(
            0,
            materialized,
            androidx.compose.material3.j1_2.e(composer1, "composer", composer1),
            composer1,
            2058660585
        )
        // The spacer is emitted first inside the node, ahead of the walk card.
        Spacer(androidx.compose.foundation.layout.f_2.p(Modifier, 14.dp), composer1, 6)
        // A null user model falls back to a new NewUserModel, so the card always receives one.
        ScheduledWalkCard(
            args,
            activity.userModel.value ?: NewUserModel(),
            activity.cancellingFee,
            activity.dropDownOptions,
            activity,
            activity.walkingTabLabel,
            ActivityRecreateHandler(activity),
            composer1,
            37448,
            0
        )
        endBoxLayout(composer1)
    }
}
