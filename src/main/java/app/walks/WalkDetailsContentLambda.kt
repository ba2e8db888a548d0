package app.walks

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.torvavik.screens.dogWalking.WalkDetailsActivity

/**
 * The walk details screen's content, called where WalkDetailsActivity builds
 * WalkDetailsContentLambda(activity) inside its theme.
 */
@Composable
fun WalkDetailsContentLambda(activity: WalkDetailsActivity) {
        // All arguments are defaults except the item builder, which supplies the walk detail rows.
        LazyColumn(
            content = WalkDetailsListBuilder(activity)
        )
}
