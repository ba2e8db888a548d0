/*
 * Runs one of several small jobs selected by `kind`, casting `arg0` and `arg1` to the types that
 * job expects, so all three constructor values must be passed as a matching set. The jobs forward
 * camera capture and session events to callbacks, settle a worker's future, post an install event
 * over the network, hand an EditText to an observer, relay renderer and video events to listeners,
 * and record a CPU reading. Any `kind` outside 0 to 7 runs the CPU reading job. The install and
 * EditText jobs run inside CrashShield, so a throwable is handed to it instead of escaping run().
 */
package app.dispatch

import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraCaptureSession
import android.view.View
import android.widget.EditText
import androidx.work.impl.workers.ConstraintTrackingWorker
import appevents.EventParams
import camera.CaptureCallback
import camera.CaptureFailure
import com.google.firebase.perf.v1.CpuMetricReading
import compat.SessionCompat
import futures.ListenableResult
import logging.EventLogger
import media.Platform
import observers.InputObserver
import org.json.JSONException
import org.json.JSONObject
import perf.CpuCollector
import renderer.RendererEvents
import sdk.ApiRequest
import sdk.SdkCore
import sdk.SdkException
import sdkinternal.AttributionIds
import shield.CrashShield
import timing.Timer
import video.FrameSize
import video.VideoEvents
import java.util.Arrays
import java.util.Objects

/**
 * `kind` selects the branch in run(), and arg0 and arg1 carry that branch's inputs.
 */
class DispatchRunnable2(@JvmField val arg0: Any, @JvmField val arg1: Any, @JvmField val kind: Int) : java.lang.Runnable {

    override fun run() {
        when (this.kind) {
            0 -> (this.arg0 as CaptureCallback).onCaptureFailed(this.arg1 as CaptureFailure)
            1 -> {
                val sessionImpl = this.arg0 as SyncSessionImpl
                val failedSession = this.arg1 as SyncSession
                val repository = sessionImpl.repository
                // The session is removed from both the creating and open lists under the
                // repository lock before any callback runs, so listeners never find a failed
                // session still registered.
                synchronized(repository.lock) {
                    repository.creatingSessions.remove(sessionImpl)
                    repository.openSessions.remove(sessionImpl)
                }
                sessionImpl.notifyConfigureFailed(failedSession)
                // Fails fast with NullPointerException when no state callback was set, before the
                // callback call is attempted.
                Objects.requireNonNull(sessionImpl.stateCallback)
                sessionImpl.stateCallback.onConfigureFailed(failedSession)
            }

            2 -> (this.arg0 as SessionCompat.ExecutorCallback).callback.onClosed(this.arg1 as CameraCaptureSession)
            3 -> {
                val worker = this.arg0 as ConstraintTrackingWorker
                val innerFuture = this.arg1 as ListenableResult
                // The choice between the two ways of completing worker.e is made while holding
                // worker.c, so it can't interleave with other code synchronized on that object.
                synchronized(worker.c) {
                    if (worker.d) {
                        val future = worker.e
                        future.set(androidx.work.q_2.a_2.b_2())
                    } else {
                        worker.e.setFuture(innerFuture)
                    }
                }
            }

            4 -> {
                val context = arg0 as Context
                val applicationId = arg1 as String
                var appOwnerContext = SdkCore
                // The whole job is skipped while CrashShield reports SdkCore as disabled.
                if (!CrashShield.isDisabled(appOwnerContext)) {
                    try {
                        try {
                            val cachedIds = AttributionIds.cached
                            val identifiers = AttributionIds.getIdentifiers(context)
                            val preferences: SharedPreferences =
                                context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            // The key is per application id, so "ping" + "123" gives "ping123" and
                            // each app id keeps its own stored ping time.
                            val pingKey = (("ping" + applicationId) as Any).toString()
                            val lastPing: Long = preferences.getLong(pingKey, 0L)
                            val params: JSONObject
                            // A JSON build failure is rethrown as SdkException, which the
                            // Exception handler below then discards.
                            try {
                                params = EventParams.build(
                                    EventParams.ActivityType.MOBILE_INSTALL_EVENT,
                                    identifiers,
                                    EventLogger.getAnonymousId(context),
                                    SdkCore.getLimitEventUsage(context),
                                    context
                                )
                            } catch (jSONException: JSONException) {
                                throw SdkException("An error occurred while publishing install.", jSONException)
                            }
                            // Builds the request path "<applicationId>/activities" from the single
                            // application id argument.
                            val format = String.format(
                                "%s/activities",
                                *Arrays.copyOf(arrayOf<Any?>(applicationId), 1)
                            )
                            val request = ApiRequest.newPostRequest(
                                null,
                                format,
                                params,
                                null
                            )
                            // The ping time is stored only for the first successful ping.
                            if (lastPing == 0L && request.executeAndWait().error == null) {
                                val edit = preferences.edit()
                                edit.putLong(pingKey, System.currentTimeMillis())
                                edit.apply()
                            }
                        } catch (e: Exception) {
                            // Failures while publishing the install ping are ignored.
                        }
                    } catch (th: Throwable) {
                        // Only throwables that are not Exceptions get this far, and they are
                        // handed to CrashShield with SdkCore as context.
                        CrashShield.handle(th, appOwnerContext)
                    }
                }
            }

            5 -> {
                val view = this.arg0 as View
                val observer = this.arg1 as InputObserver
                if (!CrashShield.isDisabled(InputObserver::class.java)) {
                    try {
                        // Only EditText views are passed to the observer, and other views are
                        // ignored.
                        if (view is EditText) {
                            observer.process(view)
                        }
                    } catch (cause: Throwable) {
                        CrashShield.handle(cause, InputObserver::class.java)
                    }
                }
            }

            6 -> {
                val dispatcher = this.arg0 as RendererEvents.Dispatcher
                val exc = this.arg1 as Exception
                val sdkInt = Platform.sdkInt
                dispatcher.listener.onError(exc)
            }

            7 -> {
                val dispatcher = this.arg0 as VideoEvents.Dispatcher
                val frameSize = this.arg1 as FrameSize
                val sdkInt = Platform.sdkInt
                dispatcher.listener.onSizeChanged(frameSize)
            }

            else -> {
                // Reached for every kind other than 0 to 7. A null reading is dropped, so the
                // readings list only gains real values.
                val collector = this.arg0 as CpuCollector
                val timer = this.arg1 as Timer
                val reading: CpuMetricReading? = collector.readMetric(timer)
                if (reading != null) {
                    collector.readings.add(reading)
                }
            }
        }
    }
}
