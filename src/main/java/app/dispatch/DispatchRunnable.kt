/*
 * Runs one of several deferred actions, chosen by index, on two captured arguments, so a single
 * Runnable class can carry many actions. Each branch casts first and second to the types it needs.
 * The actions are: fire a camera control callback, deliver a view model payload, log an analytics
 * event, attach an on-stop runnable to a headless observer fragment, handle a server close of a
 * stream, record a memory reading, update an elapsed-time display, or start a media capture
 * session. Any index outside 0 to 7 falls through to SmsConsentHandler.c.
 */
package app.dispatch

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import bitmaps.BitmapPool
import surface.tasks.Payload2
import camerabase.ControlHost
import camerabase.ViewModelHost
import app.privacy.CaptureListener
import com.google.android.gms.internal.cast.Logger
import com.torvavik.screens.dogWalking.MapsActivity
import functional.Callback
import `in`.juspay.hypersdk.core.SmsConsentHandler
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentLinkedQueue
import lifecycleobserver.FirestoreObserver
import memory.MemoryRecorder
import preconditions.StateAssert
import transport.StreamStatusInfo
import app.media.Config
import app.media.ScreenContext
import app.media.SessionFlags
import app.media.SessionManager
import app.media.SessionTask
import settings.ConfigProvider
import stream.StreamHandler
import stream.StreamStatus
import timing.MemoryConfig
import tracking.EventTracker

/**
 * first and second are untyped. Callers must pair them with the index whose branch casts them
 * correctly, or run throws ClassCastException.
 */
class DispatchRunnable(val first: Any?, val second: Any?, val index: Int) : Runnable {
    override fun run() {
        when (this.index) {
            0 -> (this.first as ControlHost.ControlCallback).fire()
            1 -> {
                val payload = this.first as Payload2
                val listener = this.second as ViewModelHost.ViewModelListener
                listener.onChanged(payload)
            }
            2 -> {
                val queriedEvent = this.first as String
                val buttonText = this.second as String
                // Logs the event name and button text with an empty float array.
                Analytics.EventSink.logEvent(queriedEvent, buttonText, floatArrayOf())
            }
            3 -> {
                val activity = this.first as Activity
                val onStopRunnable = this.second as Runnable?
                var observerFragment = FirestoreObserver.findObserver(activity.fragmentManager.findFragmentByTag(
                        "FirestoreOnStopObserverFragment"), FirestoreObserver.ObserverFragment::class.java,
                        "FirestoreOnStopObserverFragment") as FirestoreObserver.ObserverFragment?

                if (observerFragment == null || observerFragment.isRemoving) {
                    // A missing fragment, or one that is being removed, is replaced by a fresh one
                    // under the same tag.
                    observerFragment = FirestoreObserver.ObserverFragment()
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state. executePendingTransactions then applies it at once, so the
                    // fragment exists before its state is used below.
                    activity.fragmentManager.beginTransaction().add(observerFragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss()
                    activity.fragmentManager.executePendingTransactions()
                }

                val state = observerFragment!!.state
                synchronized(state) {
                    // The runnable is added while holding the state's lock.
                    state.onStopRunnableHolder.add(onStopRunnable)
                }
            }
            4 -> {
                val streamHandlerTask = this.first as StreamHandler.StreamHandlerTask
                val status = this.second as StreamStatusInfo
                val outer = streamHandlerTask.outer

                // An OK status is logged at level 1 and any other status at level 2 with its
                // value. identityHashCode tags both lines with the stream instance.
                if (status.isOk()) {
                    Logger.log(1, outer.javaClass.simpleName, "(%x) Stream closed.",
                            System.identityHashCode(outer))
                } else {
                    Logger.log(2, outer.javaClass.simpleName,
                            "(%x) Stream closed with status: %s.", System.identityHashCode(outer), status)
                }

                // Precondition: the stream must already be started, or the check fails before
                // closeWith runs.
                StateAssert.check(outer.isStarted(), "Can't handle server close on non-started stream!")
                // Closes with StreamStatus.Error even when the status was OK.
                outer.closeWith(StreamStatus.Error, status)
            }
            5 -> {
                val recorder = this.first as MemoryRecorder
                val config = this.second as MemoryConfig?
                val reading = recorder.readMemory(config)

                // Null readings are dropped, so readings holds only actual results.
                if (reading != null) {
                    recorder.readings.add(reading)
                }
            }
            6 -> {
                val activity = this.first as MapsActivity
                val callback = this.second as Callback

                val now = Instant.now()
                val duration = Duration.between(Instant.ofEpochMilli(activity.startTime), now)
                duration.toHours()
                // Minutes and seconds are each taken modulo 60, and hours are left out of the
                // text. For example, 1 h 5 min 7 s elapsed is 65 minutes and 3907 seconds, which
                // formats as 05:07.
                val minutes = duration.toMinutes() % 60
                val seconds = duration.seconds % 60
                val formattedDuration = String.format("%02d:%02d", minutes, seconds)
                callback.invoke(formattedDuration)
                val runnable = activity.refreshRunnable

                if (runnable != null) {
                    // Schedules refreshRunnable again after 1000 ms; a null refreshRunnable
                    // schedules nothing.
                    activity.handler.postDelayed(runnable, 1000L)
                }
            }
            7 -> {
                val sessionTask = this.first as SessionTask
                val listener = this.second as CaptureListener?
                if (SessionFlags.enabled) {
                    val configState = ConfigProvider.instance().state

                    if (configState.enabled) {
                        val latest = BitmapPool.instance().latest as Bitmap?
                        if (latest != null && configState.copyEnabled && !configState.copyLocked) {
                            val pool = BitmapPool.instance()
                            // The latest bitmap is copied only when copying is enabled and not
                            // locked. The copy is immutable because of the false flag; it becomes
                            // the new latest and is queued in the pool.
                            val copy = latest.copy(latest.config, false)
                            pool.latest = copy
                            (pool.pool as ConcurrentLinkedQueue<Bitmap>).add(copy)
                            (BitmapPool.instance().pool as ConcurrentLinkedQueue<Bitmap>).size
                        }
                    }

                    if (Config.verbose) {
                        EventTracker(ScreenContext.context).send()
                    }

                    // With an active session, capture starts at once. Otherwise a pending flow
                    // must exist, count is incremented, and capture starts only if that flow holds
                    // fewer than 10 entries.
                    if (SessionManager.active) {
                        SessionManager.startCapture(listener)
                    } else {
                        val pendingFlow = SessionManager.pending
                        if (pendingFlow != null) {
                            val sessionSize = pendingFlow.size
                            val config = ConfigProvider.instance().state
                            // count is incremented even when the size limit then blocks the
                            // capture.
                            config.count++

                            if (sessionSize < 10) {
                                SessionManager.startCapture(listener)
                            }
                        }
                    }
                }
            }
            else -> SmsConsentHandler.c(this.first as SmsConsentHandler?, this.second as Context?)
        }
    }
}
