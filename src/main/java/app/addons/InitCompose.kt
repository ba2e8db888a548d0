package app.addons

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs

/**
 * The rating dialog's body: the review surface on the given page, holding the rating it starts from
 * in its own state, so only the review content changes it.
 */
@Composable
fun InitCompose(
    step: MutableState<Int>,
    rating: Float,
    analytics: AnalyticsTracker,
    context: Context,
    activity: Activity,
    sharedPref: SharedPrefs,
    shouldFinish: MutableState<Boolean>,
    onDismiss: () -> Unit,
    reasons: List<String>,
    selectedReason: MutableState<String>,
) {
    val ratingState = remember { mutableStateOf(rating) }
    ReviewSurfaceLambda(step, ratingState, analytics, context, activity, sharedPref, shouldFinish, onDismiss, reasons, selectedReason)()
}
