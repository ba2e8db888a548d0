package app.util3

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Hears whether Play could prepare the in-app review card. When it could, the card is shown and,
 * once the user is done with it, onResult and onFinish both hear true; when it could not, onResult
 * hears false.
 */
class ReviewFlowListener(
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    private val analytics: AnalyticsTracker,
    private val context: Context,
    private val onResult: (Boolean) -> Unit,
    private val onFinish: (Boolean) -> Unit,
    private val prefManager: SharedPrefs
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result).addOnCompleteListener {
                onResult(true)
                onFinish(true)
            }
        } else {
            onResult(false)
        }
    }
}
