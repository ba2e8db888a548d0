/*
 * Renders one scheduled walk as a lazy-list item and picks the pending or assigned card from the
 * walk's walker fields. walkIdRef holds a snapshot list of walk ids. A walk whose id is in that
 * list renders as an empty padded Box. Both click actions receive walksTab, walkIdRef and the
 * walk, so the card and its handlers share the same id list.
 */
package app.walks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.grooming.ui.AssignedWalkCard
import app.grooming.ui.WalkCard
import app.util4.formatEventDate
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.internal.Ref

/**
 * Item content for a lazy list of scheduled walks. Each walk is wrapped in a horizontally padded
 * Box that holds either a pending card or an assigned walk card; either opens the walk's sheet
 * (ShowWalkDetailsAction for a pending walk, OpenWalkDetailsAction for an assigned one).
 */
class ScheduledWalkItem(
    val walkIdRef: Ref.ObjectRef<SnapshotStateList<String>>,
    val walksTab: WalksTabActivity
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, scheduledWalksResponse: ScheduledWalksResponse?) {
        Box(modifier = Modifier.padding(horizontal = 6.dp)) {
            // Because the list is snapshot state, adding this walk's id recomposes the item and
            // hides its card; a null walk is looked up as a null id.
            if (walkIdRef.element.contains(scheduledWalksResponse?.id)) return@Box
            // Missing request data reaches the cards as empty strings, not null.
            val requestType = scheduledWalksResponse?.currentRequest?.type ?: ""
            val requestStage = scheduledWalksResponse?.currentRequest?.stage ?: ""
            val date = scheduledWalksResponse?.let { formatEventDate(it.scheduledAt) } ?: ""
            // A null walk counts as unassigned. Example: isWalkerUnassigned true but walker id
            // "w1" still takes the assigned branch, because the pending card needs both no walker
            // and a null or empty id.
            val walkerAssigned = scheduledWalksResponse != null && !scheduledWalksResponse.isWalkerUnassigned
            val walkerId = scheduledWalksResponse?.walker?.id
            if (!walkerAssigned && (walkerId == null || walkerId.isEmpty())) {
                WalkCard(
                    "Walk scheduled for",
                    date,
                    "Finding a walker",
                    "Please allow up to 24-48 hours for us to match you with the ideal walker.",
                    false,
                    Modifier.clickable(onClick = ShowWalkDetailsAction(walksTab, walkIdRef, scheduledWalksResponse)),
                    requestType,
                    requestStage
                )
            } else {
                // The OTP is shown only for trial walks; every other walk passes an empty string.
                val otp = if (scheduledWalksResponse?.trial == true) scheduledWalksResponse.otpForTrial.toString() else ""
                // The !! holds here because a null walk always takes the pending branch. A blank
                // name is not replaced, only an empty one.
                val walker = scheduledWalksResponse!!.walker.name.ifEmpty { "Acme Walker" }
                AssignedWalkCard(
                    otp,
                    date,
                    walker,
                    Modifier.clickable(onClick = OpenWalkDetailsAction(walksTab, walkIdRef, scheduledWalksResponse)),
                    null,
                    requestType,
                    requestStage
                )
            }
        }
    }
}
