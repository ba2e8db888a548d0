/*
 * Renders one scheduled walk as a list row. It passes the walk response, the activity, the
 * activity's walk view model and its tab label to WalkSummaryCard. The view model and label are
 * read from the activity each time the row composes.
 */
package app.walks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.walking.ui.WalkSummaryCard
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class WalksListItem(private val activity: WalksTabActivity) {
    /**
     * item is never read: the walk's summary card in a horizontally padded Box.
     */
    @Composable
    operator fun invoke(item: LazyItemScope, response: ScheduledWalksResponse) {
        Box(modifier = Modifier.padding(horizontal = 6.dp)) {
            WalkSummaryCard(response, activity, activity.walkViewModel, activity.walkingTabLabel)
        }
    }
}
