/*
 * Draws one scheduled grooming item inside the walks tab's lazy list, padded horizontally by 6 dp.
 * The GroomingSessionCard receives the activity as context, its analytics and its grooming tab
 * label. Two click handlers are attached, each built from the activity and the item. The
 * LazyItemScope parameter is not used.
 */
package app.walks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.grooming.ui.GroomingSessionCard
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalksTabActivity

class WalksTabItemsContent(private val activity: WalksTabActivity) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        it: ScheduledGroomingResponse,
    ) {
        Box(
            modifier =
                Modifier
                    .padding(horizontal = 6.dp)
        ) {
            GroomingSessionCard(
                response = it,
                context = activity,
                analytics = activity.analytics,
                from = activity.groomingTabLabel,
                onCardClick = OpenGroomingSessionDetailCopy(activity,it),
                modifier =
                    Modifier
                        .clickable(
                            onClick = OpenGroomingSessionDetailAction(activity,it)
                        ),
            )
        }
    }
}
