/*
 * Runs when a user submits a rating: it logs the rating, then starts the Play in-app review flow
 * if the activity is still alive. Completion goes to ReviewFlowListener together with two handlers
 * that write the shared count and finish states. Without a live activity, the failure handler runs
 * at once and shows an error toast.
 */
package app.addons

import android.app.Activity
import android.content.Context
import app.util3.AnalyticsTracker
import app.util3.ReviewFlowListener
import app.util3.SharedPrefs
import com.google.android.play.core.review.ReviewManagerFactory
import androidx.compose.runtime.MutableState
class RequestInAppReviewAction(
  val analytics: AnalyticsTracker,
  val context: Context,
  val activity: Activity?,
  val prefManager: SharedPrefs,
  val floatState: MutableState<Float>,
  val countState: MutableState<Int>,
  val finishState: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    // The rating is logged before any check, so it is recorded even when the review flow cannot
    // start.
    analytics.logEvent("ReviewAnswer", rating = floatState.value.toDouble())
    val activity = activity
    // isFinishing keeps the flow from starting on an activity that is closing.
    if (activity != null && !activity.isFinishing) {
      // The application context is preferred; the elvis keeps the given context when it is null.
      val reviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)
      reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(reviewManager, activity, analytics, context, ReviewResultHandler(context, countState), ReviewFinishHandler(countState, finishState), prefManager))
    }
    else ReviewResultHandler(context, countState).invoke(false)
  }
}
