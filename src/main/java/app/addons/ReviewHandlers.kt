package app.addons

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs

/** The review dialog's names for the state setters and the in-app review request it shares. */
typealias RatingChangeHandler = FloatStateSetter
typealias RatingChangedCallback = NoOpFloatLambda
typealias ReasonSelectHandler = StringStateSetter
typealias RateUsClickHandler = RequestInAppReviewAction

/** "Maybe later" on a high rating: logged, then the dialog closes. */
class MaybeLaterClickHandler(private val analytics: AnalyticsTracker, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        analytics.logEvent("ReviewAnswer", action = "maybe later")
        onDismiss()
    }
}

/** "Remind me later" while unrated: logged, then the dialog closes. */
class RemindLaterClickHandler(private val analytics: AnalyticsTracker, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        analytics.logEvent("ReviewAnswer", action = "remind later")
        onDismiss()
    }
}

/**
 * Submits a low rating with its reason: logged, the review marked done under "playstore_complete",
 * and the dialog moves on to its thank-you step, which then closes it (finishing the screen).
 */
class SubmitReasonClickHandler(
    private val analytics: AnalyticsTracker,
    private val prefs: SharedPrefs,
    private val activity: Activity,
    private val context: Context,
    private val selectedReason: MutableState<String>,
    private val rating: MutableState<Float>,
    private val step: MutableState<Int>,
    private val shouldFinish: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        analytics.logEvent("ReviewAnswer", rating = rating.value.toDouble(), reason = selectedReason.value)
        prefs.putBoolean("playstore_complete", true)
        ReviewFinishHandler(step, shouldFinish)(true)
    }
}
