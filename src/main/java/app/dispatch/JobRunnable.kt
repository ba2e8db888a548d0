/*
 * Runs one of several unrelated jobs on [owner], picked by [kind] each time run() is called, so
 * the owner's type must match that branch. The branches start a delayed work item and arm its
 * timer, check whether a paged loader should load more, run an index backfill that reschedules
 * itself, and record a trace metric. Others retry a camera open, cancel a future, load emoji font
 * metadata, or leave an activity. The font branch catches its own failures and reports them
 * through the owner's callback.
 */
package app.dispatch

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat.FontInfo
import checks.Checks
import com.giphy.sdk.ui.pagination.GPHContent
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.torvavik.screens.lanvaro.PostActivity
import gifs.GifsLoader
import index.IndexBackfiller
import network.LoadState
import perf.ProcessState
import queue.WorkQueue
import tracing.Tracing
import typeface.TypefaceFactory
import typeface.TypefaceUtils
import worktimer.WorkTimer
import java.nio.MappedByteBuffer
import java.util.Objects
import java.util.concurrent.Future

/** Runnable whose work on [owner] is chosen by [kind]. */
class JobRunnable(val owner:Any?,val kind:Int) :Runnable{

    override fun run() {
        when (kind) {
            4 -> {
                val job = owner as androidx.work.impl.background.systemalarm.DelayMetWorkHandler
                // Proceeds only while state is 0 and sets it to 1 first, so a repeated run for the
                // same job takes the else branch.
                if (job.state == 0) {
                    job.state =1
                    androidx.work.Logger.get()
                    Objects.toString(job.workId)
                    // startWork's boolean decides the path: true arms the timer below, false stops
                    // the work right away.
                    val log = job.dispatcher.starter.startWork(job.token, null)
                    if (log) {
                        val workTimer = job.dispatcher.workTimer
                        val workId = job.workId
                        // Start the 10-minute processing timer for this work
                        synchronized(workTimer.lock) {
                            androidx.work.Logger.get()
                            Objects.toString(workId)
                            // Any timer already held for this id is stopped before the new one
                            // takes its place in timerMap, and the job is stored as the listener
                            // for that id.
                            workTimer.stopTimer(workId)
                            val timerRunnable = WorkTimer.TimerRunnable(workTimer, workId)
                            workTimer.timerMap[workId] = timerRunnable
                            workTimer.listeners[workId] = job
                            workTimer.scheduler.handler.postDelayed(timerRunnable, 600000L)
                        }
                    }
                    else job.stopWork()
                } else {
                    // A repeated run only does a logger lookup and a string conversion; the job
                    // itself is left unchanged.
                    androidx.work.Logger.get()
                    Objects.toString(job.workId)
                }
            }
            5 -> {
                val s = owner as GifsLoader
                // More loading is requested only when no fetch is running, content is null or its
                // e is not false, the state is LOADED or LOADED_INITIAL, and items already exist.
                if (!s.isFetching) {
                    val content: GPHContent? = s.content
                    if (content?.e != false && (s.loadState.value == LoadState.LOADED || s.loadState.value == LoadState.LOADED_INITIAL) && !s.items.isEmpty())
                        s.updateLoadState(LoadState.LOADING_MORE)
                }
            }
            6 ->{
                val wrapper = owner as IndexBackfiller.Scheduler;
                val fvUSTFirestore = wrapper.`this$0`
                // The transaction runs a SupplierDispatcher of kind 7, and its Int result is
                // logged as the number of documents written.
                val supplier = SupplierDispatcher(fvUSTFirestore, 7)
                com.google.android.gms.internal.cast.Logger.log(1, "IndexBackfiller", "Documents written: %s",
                    fvUSTFirestore.persistence.runTransaction("Backfill Indexes", supplier) as Int)
                // A new JobRunnable of kind 6 on the same wrapper is queued after
                // BACKFILL_DELAY_MS, so the backfill repeats for as long as the queue keeps
                // running it.
                wrapper.workQueue.enqueueAfterDelay(WorkQueue.TimerId.INDEX_BACKFILL, IndexBackfiller.BACKFILL_DELAY_MS, JobRunnable(wrapper,6))
            }
            7 -> {
                val trace = owner as AppStartTrace;
                val traceMetric: TraceMetric = trace.e.build()
                trace.b.c(traceMetric, ProcessState.FOREGROUND_BACKGROUND)
            }
            0 -> {
                val s = owner as CameraHost.StateCallback.ReopenTask
                // A cancelled reopen task does nothing; otherwise checkState requires the camera
                // state to equal 7, and shouldActiveResume picks the forced open over the normal
                // one.
                if (!s.cancelled) {
                    Checks.checkState(null, s.`this$1`.`this$0`.state == 7);
                    if (s.`this$1`.shouldActiveResume()) {
                        s.`this$1`.`this$0`.tryForceOpenCameraDevice(true);
                    } else {
                        s.`this$1`.`this$0`.tryOpenCameraDevice(true);
                    }
                }
            }
            1 -> {
                val f = owner as androidx.camera.core.f_2
                f.e()
            }

            2 -> {
                val s = owner as Future<*>;
                // cancel(true) lets the future's running thread be interrupted.
                s.cancel(true)
            }

            3 -> {
                val s = owner as androidx.emoji2.text.FontRequestMetadataLoader
                synchronized(s.lock) {
                    // This first check under the lock ends the job early when no callback is set,
                    // before any font fetch.
                    if (s.callback == null) return
                }
                try {
                    val result = s.fetchFonts()
                    val responseCode = result.resultCode
                    if (responseCode == 2) {
                        synchronized(s.lock) {}
                    }
                    // Any non-zero result code, 2 included, becomes a RuntimeException that the
                    // catch below reports as a failure.
                    if (responseCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($responseCode)")
                    }
                    val emojiCompat: androidx.emoji2.text.MetadataRepo = try {
                        Tracing.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = s.context
                        // The single fetched FontInfo is wrapped in a one-element array; both the
                        // typeface and a memory-mapped buffer of its uri must be non-null to build
                        // the MetadataRepo.
                        val fonts: Array<FontInfo> = arrayOf(result)
                        val typeface: Typeface? = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                        val buffer: MappedByteBuffer? = TypefaceUtils.mmap(s.context, result.uri)
                        if (buffer != null && typeface != null) {
                            try {
                                Tracing.Section.begin("EmojiCompat.MetadataRepo.create")
                                androidx.emoji2.text.MetadataRepo.create(typeface, buffer)
                            } finally {
                                Tracing.Section.end()
                            }
                        } else {
                            throw RuntimeException("Unable to open file.")
                        }
                    } finally {
                        // Each Tracing begin has a matching end in a finally, so trace sections
                        // stay balanced even when repo creation throws.
                        Tracing.Section.end()
                    }
                    synchronized(s.lock) {
                        val loadState = s.callback
                        // s.callback is read again under the lock, and delivery is skipped if it became
                        // null after the first check.
                        loadState?.onLoaded(emojiCompat)
                    }
                    s.cleanUp()
                } catch (t: Throwable) {
                    // The catch covers the fetch, the result code check and repo creation, and
                    // reports the throwable only if a callback is still set.
                    synchronized(s.lock) {
                        val loadState = s.callback
                        loadState?.onFailed(t)
                    }
                    // s.cleanUp() runs after both success and failure.
                    s.cleanUp()
                }
            }
            else->{
                // Every kind not listed above, such as 8 or a negative value, expects a
                // PostActivity owner.
                val s= owner as PostActivity
                s.exitToHome()
            }
        }
    }
}
