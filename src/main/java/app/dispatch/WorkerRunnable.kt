package app.dispatch

import android.util.Log
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.camera.SessionHandle
import app.camera.SurfaceHandle
import app.capture.CaptureStep
import app.checks.Assertions
import app.recycler.ItemTracker
import app.di.BaseActivity
import app.sync.OnlineStatusTracker
import app.sync.model.ConnectionState
import app.work.WorkerTags
import app.work.constraints.ConstraintsTracker
import app.work.futures.BaseFuture
import app.work.runtime.WorkRuntime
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
                val bar = target as ContentLoadingProgressBar
                bar.d = true
                bar.removeCallbacks(bar.f)
                bar.c = false
                val currentTimeMillis = System.currentTimeMillis()
                val startTime = bar.a
                val elapsed = currentTimeMillis - startTime
                // Keep the bar visible for at least 500 ms once it has been shown.
                if (elapsed < 500L && startTime != -1L) {
                    if (!bar.b) {
                        // Example: shown 200 ms ago, the delayed action runs after 300 ms more. A
                        // start time of -1 skips the wait and hides at once.
                        bar.postDelayed(bar.e, 500L - elapsed)
                        bar.b = true
                    }
                } else {
                    bar.visibility = View.GONE
                }
            }
            4 -> (target as ItemTracker.Entry).index = -1
            5 -> CoroutineWorker.a(target as CoroutineWorker)
            6 -> {
                val worker = target as ConstraintTrackingWorker
                // When e already holds a cancellation, nothing is started.
                if (worker.e.value !is BaseFuture.Cancellation) {
                    val className = worker.inputData
                        .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger.get()
                    // A missing or empty class name fails at once, with no retry.
                    if (className.isNullOrEmpty()) {
                        logger.a(WorkerTags.TAG, "No worker to delegate to.")
                        worker.e.set(ListenableWorker.Result.Failure())
                    } else {
                        worker.f = worker.workerFactory.a(worker.applicationContext, className, worker.b)
                        if (worker.f == null) {
                            worker.e.set(ListenableWorker.Result.Failure())
                        } else {
                            val workRuntime = WorkRuntime.getInstance(worker.applicationContext)
                            val specDao = workRuntime.database.specDao()
                            val spec = specDao.getSpec(worker.id.toString())
                            // No stored spec for this worker's id means Failure.
                            if (spec == null) {
                                worker.e.set(ListenableWorker.Result.Failure())
                            } else {
                                val tracker = ConstraintsTracker(workRuntime.trackers, worker)
                                tracker.replace(listOf(spec))
                                // Unmet constraints give Retry rather than Failure.
                                if (tracker.areAllMet(worker.id.toString())) {
                                    try {
                                        val delegate = worker.f!!
                                        val future = delegate.startWork()
                                        // The delegate's outcome is handled on the background
                                        // executor once its future completes.
                                        future.addListener(DelegatingRunnable(worker, future, 3), worker.backgroundExecutor)
                                    } catch (e: Throwable) {
                                        // A throw while starting the delegate gives Retry or
                                        // Failure depending on d, read while holding c's lock.
                                        synchronized(worker.c) {
                                            if (worker.d) {
                                                worker.e.set(ListenableWorker.Result.Retry())
                                            } else {
                                                worker.e.set(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    worker.e.set(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    }
                }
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
                val request = target as com.google.firebase.messaging.n0_2.a_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.a.action + " Releasing WakeLock.",
                )
                request.b.d(null)
            }
            else -> {
                val activity = target as BaseActivity
                val fragment: Fragment? = activity.animationDialog
                // The dialog is dismissed only when it is present and added, and only if O()
                // returns false.
                if (fragment != null && fragment.isAdded && !activity.supportFragmentManager.O()) {
                    activity.animationDialog?.dismissAllowingStateLoss()
                }
            }
        }
    }
}
