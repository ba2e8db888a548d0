/*
 * Shows the rating dialog only while the activity's loadingState is true, passing the activity as
 * context and lifecycle owner and a ResetReviewStateAction as the action.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import app.addons.showRatingDialog
import com.torvavik.screens.shop.PostOrderReviewActivity

@Composable
fun PostOrderReviewComposable(activity: PostOrderReviewActivity) {
    if (activity.loadingState.value) {
        showRatingDialog(
            analyticsEngine = activity.analyticsEngine(),
            context = activity,
            lifecycleOwner = activity,
            appSharedPrefs = activity.appSharedPrefs(),
            action = ResetReviewStateAction(activity)
        )
    }
}
