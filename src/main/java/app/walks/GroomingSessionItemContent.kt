package app.walks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.composegroups.endBoxLayout
import app.composelayout.invokeMaterializer
import app.composeutil.updateCompositeKeyHash
import app.grooming.ui.AssignedSessionCard
import app.grooming.ui.PendingSessionCard
import app.grooming.ui.RescheduledSessionCard
import app.utils.formatDateTime
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalksTabActivity
import kotlin.jvm.internal.Ref

/**
 * Picks one of three session cards per item. Items whose id is in the partnerRef list get only the
 * empty padded Box.
 */
class GroomingSessionItemContent(
    private val partnerRef: Ref.ObjectRef<SnapshotStateList<String>>,
    private val activity: WalksTabActivity
) : (LazyItemScope, ScheduledGroomingResponse?, Composer, Int) -> Unit {

    override fun invoke(
        p1: LazyItemScope,
        args: ScheduledGroomingResponse?,
        composer1: Composer,
        p4: Int
    ) {
        // Box with horizontal padding wrapping the session card
        val modifier = Modifier.padding(horizontal = 6.dp)
        // Opens the Box groups and node that endBoxLayout closes at the end, whichever branch runs
        // below.
        composer1.startReplaceableGroup(733328855)
        val alignment = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer1)
        composer1.startReplaceableGroup(-1323940314)
        val keyHash = composer1.compoundKeyHash
        val localMap = composer1.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materialized = modifierMaterializerOf(modifier)
        if (composer1.applier !is Applier<*>) {
            invalidApplier()
        }
        composer1.startReusableNode()
        // Creates the node on first composition and reuses it afterwards.
        if (composer1.inserting) {
            composer1.createNode(factory)
        } else {
            composer1.useNode()
        }
        Updater<ComposeUiNode>(composer1).set(alignment, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // Updates the key hash only on insertion or when it has changed.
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

        // Null args look up a null id, so they are drawn unless the list contains null.
        if (!partnerRef.element.contains(args?.id)) {
            // A non-empty partner name is enough to show the assigned card, whatever the other
            // flags say.
            val isReselected = args?.partner?.name?.isNotEmpty() == true

            if (isReselected) {
                // Each branch uses its own group key, so switching branches replaces the card
                // instead of reusing another card's slots.
                composer1.startReplaceableGroup(-1480477273)
                // A missing session or unformattable time shows as an empty string.
                val timeScheduled = if (args != null) formatDateTime(args.scheduledAt) ?: "" else ""
                val partnerName = if (args?.partner?.name?.isEmpty() == true)
                    "Example Groomer"
                else (args?.partner?.name ?: "Example Groomer")
                val segment = "Grooming"
                // Tapping the assigned card passes this session to GroomingHandler.
                val noop: () -> Unit = GroomingHandler(activity, args)
                AssignedSessionCard(
                    null,
                    timeScheduled,
                    partnerName,
                    Modifier.clickable(onClick = noop),
                    segment,
                    null,
                    null,
                    composer1,
                    24576,
                    97
                )
                composer1.endReplaceableGroup()
            } else if (args != null && args.isPartnerUnassigned &&
                args.sessionRescheduledAt != null
            ) {
                // Reached only with no partner name, the unassigned flag set and a reschedule time
                // present.
                composer1.startReplaceableGroup(-1480473873)
                val timeScheduled1 = formatDateTime(args.scheduledAt)
                val selectScreen = "Session scheduled for"
                val status = "RESCHEDULED"
                val subTitle = "We are finding a replacement groomer for you. Thank you for your patience, we’ll update you soon."
                val text1 = "Locating a groomer"
                // This handler and the pending card's handler both receive partnerRef, the list
                // that hides items above.
                val onClick: () -> Unit = RescheduledHandler(activity, args, partnerRef)
                // With an unformattable time no card is drawn, but the group is still opened and
                // closed.
                if (timeScheduled1 != null) {
                    RescheduledSessionCard(
                        28038,
                        0,
                        composer1,
                        Modifier.clickable(onClick = onClick),
                        selectScreen,
                        timeScheduled1,
                        text1,
                        subTitle,
                        status
                    )
                }
                composer1.endReplaceableGroup()
            } else {
                // Fallback for every other case, including null args, where the time shows as
                // empty.
                composer1.startReplaceableGroup(-1480469982)
                val timeScheduled2 = if (args != null) formatDateTime(args.scheduledAt) ?: "" else ""
                val selectScreen1 = "Session scheduled for"
                val status1 = "Locating a groomer"
                val subTitle1 = "We will update you shortly with the assigned groomer."
                PendingSessionCard(
                    selectScreen1,
                    timeScheduled2,
                    status1,
                    subTitle1,
                    false,
                    Modifier.clickable(onClick = ReplacementHandler(activity, args, partnerRef)),
                    null,
                    null,
                    composer1,
                    28038,
                    192
                )
                composer1.endReplaceableGroup()
            }
        }
        // Closes the Box even when the item was hidden and nothing was drawn inside it.
        endBoxLayout(composer1)
    }
}
