package app.dispatch

import android.util.Log
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.camera.SessionHandle
import app.camera.SurfaceHandle
import app.capture.CaptureStep
import app.checks.Assertions
import app.recycler.ItemTracker
import app.di.BaseActivity
import app.sync.OnlineStatusTracker
import app.sync.model.ConnectionState
import java.util.Locale

/**
 * Runs one of several unrelated actions picked by kind. The target must match the type cast for
 * that kind.
 */
class WorkerRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as SessionHandle).release()
            1 -> (target as CaptureStep).complete()
            2 -> (target as SurfaceHandle).finish()
            3 -> {
                // The served ContentLoadingProgressBar keeps its timing fields private: hide() does
                // this work, keeping the bar visible for at least 500 ms once it has been shown.
                (target as ContentLoadingProgressBar).hide()
            }
            4 -> (target as ItemTracker.Entry).index = -1
            // The served CoroutineWorker cancels its own coroutine once the worker is stopped.
            5 -> (target as CoroutineWorker).onStopped()
            6 -> {
                // The served work-runtime keeps this setup inside the worker (no delegate class
                // name or no stored spec gives Failure, unmet constraints Retry, else the delegate
                // runs): starting the worker runs it.
                (target as ConstraintTrackingWorker).startWork()
            }
            7 -> {
                val tracker = target as OnlineStatusTracker
                // The pending timeout is cleared before the state check, which expects UNKNOWN.
                tracker.timeoutTask = null
                Assertions.check(
                    tracker.state == ConnectionState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state.",
                )
                // Locale.ENGLISH keeps the number's formatting independent of the device locale.
                tracker.report(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10))
                tracker.updateState(ConnectionState.OFFLINE)
            }
            8 -> {
                val request = target as com.google.firebase.messaging.InAppServiceConnection.BindRequest
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.action + " Releasing WakeLock.",
                )
                request.taskCompletionSource.trySetResult(null)
            }
            else -> {
                val activity = target as BaseActivity
                val fragment: Fragment? = activity._animationDialog
                // The dialog is dismissed only when it is present and added, and only if O()
                // returns false.
                if (fragment != null && fragment.isAdded && !activity.supportFragmentManager.isStateSaved) {
                    activity._animationDialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
