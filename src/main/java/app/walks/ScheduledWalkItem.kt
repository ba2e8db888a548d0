package app.walks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.grooming.ui.AssignedWalkCard
import app.grooming.ui.WalkCard
import app.util4.formatEventDate
import b2.v_2
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Item content for a lazy list of scheduled walks. Each walk is wrapped in a horizontally padded
 * Box that holds either a pending card or an assigned walk card.
 */
class ScheduledWalkItem(
    val walkIdRef: Ref.ObjectRef<v_2<String>>,
    val walksTab: WalksTabActivity
) : Lambda(4), Function4<LazyItemScope, ScheduledWalksResponse?, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        scheduledWalksResponse: ScheduledWalksResponse?,
        composer: Composer,
        i: Int
    ) {
        // Box(Modifier.padding(horizontal = 6.dp)) with the composer passed explicitly
        val modifier = Modifier.padding(horizontal = 6.dp)
        // Each start here is closed in reverse order at the end, and again before the early return
        // below. A start without its matching end breaks the composer's group nesting.
        composer.startReplaceableGroup(733328855)
        val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val skippableUpdate = modifierMaterializerOf(modifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is stored and pushed to the node only on first insert or when it has
        // changed.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        skippableUpdate(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        val walkIdRef = walkIdRef
        var str = ""
        // A walk whose id walkIdRef.element contains is rendered as an empty padded Box.
        if (!walkIdRef.element.contains(scheduledWalksResponse?.id)) {
            val walkerAssigned = scheduledWalksResponse != null && !scheduledWalksResponse.isWalkerUnassigned
            // The pending card needs both an unassigned walker and an empty or null walker id.
            // Anything else shows the assigned card.
            if (!walkerAssigned) {
                val walkerId = scheduledWalksResponse?.walker?.id
                if (walkerId == null || walkerId.length <= 0) {
                    // Distinct group keys keep each card's remembered state apart when a walk
                    // moves between branches.
                    composer.startReplaceableGroup(-1480487524)
                    val str2 = scheduledWalksResponse?.currentRequest?.type ?: ""
                    val str3 = scheduledWalksResponse?.currentRequest?.stage ?: ""
                    if (scheduledWalksResponse != null) {
                        val date = formatEventDate(scheduledWalksResponse.scheduledAt)
                        if (date != null) {
                            str = date
                        }
                    }
                    WalkCard(
                        "Walk scheduled for",
                        str,
                        "Finding a walker",
                        "Please allow up to 24-48 hours for us to match you with the ideal walker.",
                        false,
                        Modifier.clickable(onClick = PendingWalkClickAction(walksTab, walkIdRef, scheduledWalksResponse)),
                        str2,
                        str3,
                        composer,
                        28038,
                        0
                    )
                    composer.endReplaceableGroup()
                    // Closes the same groups and node as the normal exit, innermost first.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    return
                }
            }
            composer.startReplaceableGroup(-1480490467)
            val str4 = scheduledWalksResponse?.currentRequest?.type ?: ""
            val str5 = scheduledWalksResponse?.currentRequest?.stage ?: ""
            val str6 = scheduledWalksResponse?.let { formatEventDate(it.scheduledAt) } ?: ""
            // Only trial walks show otpForTrial. Other walks pass an empty string.
            if (scheduledWalksResponse != null && scheduledWalksResponse.trial) {
                str = scheduledWalksResponse.otpForTrial.toString()
            }
            // A null response never reaches this line. It is either skipped above or takes the
            // pending branch.
            var walker = scheduledWalksResponse!!.walker?.name
            // A missing or empty walker name falls back to a fixed label.
            if (walker == null || walker.length == 0) {
                walker = "Acme Walker"
            }
            AssignedWalkCard(
                str,
                str6,
                walker,
                Modifier.clickable(onClick = AssignedWalkClickAction(walksTab, walkIdRef, scheduledWalksResponse)),
                null,
                str4,
                str5,
                composer,
                0,
                16
            )
            composer.endReplaceableGroup()
        }

        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
