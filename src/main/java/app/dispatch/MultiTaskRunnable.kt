/*
 * Runs one of nine actions on a single captured target, selected by type: values 0 to 7 each cast
 * the target to their own class, and any other value resets a Godel web view. A target that does
 * not match its type fails with ClassCastException only when run() executes, not at construction.
 * Several branches build rh.l_2 events with a site and reason, or go through CrashShieldHandler,
 * instead of letting failures escape.
 */
package app.dispatch

import androidx.work.impl.background.systemalarm.DelayMetWorkHandler
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFc1xSDK
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import `in`.juspay.hypersdk.safe.Godel
import java.io.IOException
import java.util.Arrays
import app.dispatch.v2_2
import app.media.j0_2
import app.media.n4_2
import app.media.v3_2

// type selects which task runs on the captured target
class MultiTaskRunnable(private val target: Any?,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Calls b().m on every session in the set's insertion order, passing the session
                // itself back in.
                for (session in target as LinkedHashSet<v2_2>) {
                    session.b().m(session)
                }
            }
            1 -> {
                val tracker = target as x5.n_2
                // Locks are taken as tracker.m first and tracker.i second; other code that holds
                // both must use the same order, or the two can deadlock.
                synchronized(tracker.m) {
                    tracker.g = false
                    val tableTracker = tracker.i
                    synchronized(tableTracker) {
                        Arrays.fill(tableTracker.b, false)
                        tableTracker.d = true
                    }
                    tracker.h?.close()
                }
            }
            2 -> DelayMetWorkHandler.onTimeLimitExceeded(target as DelayMetWorkHandler)
            3 -> AFa1eSDK.c(target as AFc1xSDK)
            4 -> {
                val reason = target as s9.r_2
                // s9.j_2.d is skipped while isObjectCrashing reports s9.j_2. Failures go to handleThrowable
                // instead of propagating.
                if (!yc.CrashShieldHandler.isObjectCrashing(s9.j_2::class.java)) {
                    try {
                        s9.j_2.d(reason)
                    } catch (t: Throwable) {
                        yc.CrashShieldHandler.handleThrowable(t, s9.j_2::class.java)
                    }
                }
            }
            5 -> {
                val trace = target as AppStartTrace
                // trace.m is assigned right below, so this block runs at most once per trace;
                // later runs find it set and do nothing.
                if (trace.m == null) {
                    val startTime = AppStartTrace.a()
                    trace.m = nm.Timer()
                    val preDraw = TraceMetric.newBuilder()
                    preDraw.q("_experiment_preDraw")
                    preDraw.o(startTime.a)
                    // Each metric stores the difference between the new timer and the start timer:
                    // if trace.m.b is 1500 and startTime.b is 1000, p receives 500; the uptime
                    // metric does the same with the c fields.
                    preDraw.p(trace.m.b - startTime.b)
                    val metric = preDraw.build()
                    val experimentTrace = trace.e
                    experimentTrace.j(metric)
                    val preDrawUptime = TraceMetric.newBuilder()
                    preDrawUptime.q("_experiment_preDraw_uptimeMillis")
                    preDrawUptime.o(startTime.a)
                    preDrawUptime.p(trace.m.c - startTime.c)
                    experimentTrace.j(preDrawUptime.build())
                    // The TargetTaskRunnable queued on AppStartTrace.r, and trace.b() when trace.a
                    // is true, only run once trace.l is also set.
                    if (trace.m != null && trace.l != null) {
                        AppStartTrace.r.execute(TargetTaskRunnable(trace, 7))
                        if (trace.a) {
                            trace.b()
                        }
                    }
                }
            }
            6 -> {
                val frame = target as yy.m2_2
                // When yy.q2_2.a() returns null, the frame is neither encoded nor removed; only an
                // event naming JCodeArray::processImages() is built.
                if (yy.q2_2.a() != null) {
                    val encoder = yy.q2_2.h
                    val frameIndex = frame.a
                    if (j0_2.a) {
                        try {
                            val bitmap = frame.b
                            if (bitmap != null) {
                                try {
                                    encoder.b(bitmap, frameIndex)
                                    // v3_2.k is filled only while it is zero or negative, so the
                                    // first successful encode sets it and later ones leave it
                                    // alone.
                                    if (v3_2.k <= 0.0f) {
                                        v3_2.k = ez.a_2.j(yy.b3_2.g)
                                    }
                                } catch (e: IOException) {
                                    yy.o3_2.a("br")
                                    val event = rh.l_2()
                                    event.d("EncodeVideo::doEncode()")
                                    event.c("reason", e.message)
                                    event.a(2)
                                }
                            }
                            yy.q2_2.f?.remove(frame)
                            val videoHandler = yy.q2_2.a()
                            if (videoHandler != null) {
                                videoHandler.c(encoder)
                            } else {
                                val event = rh.l_2()
                                event.b("Exception")
                                event.c("site_of_error", "EncodeVideo::processScreenBitmap()")
                                event.c("reason", "ScreenVideoHandler is null, cannot finish encoding.")
                                event.a(2)
                            }
                        } catch (e: Exception) {
                            yy.o3_2.a("br")
                            val event = rh.l_2()
                            event.d("EncodeVideo::processScreenBitmap()")
                            event.c("reason", e.message)
                            event.a(2)
                        }
                    }
                } else {
                    val event = rh.l_2()
                    event.b("Exception")
                    event.c("site_of_error", "JCodeArray::processImages()")
                    event.c("reason", "ScreenVideoHandler is null, cannot process bitmap")
                    event.a(2)
                }
            }
            7 -> {
                val view = target as qz.a_2
                // Registration happens only while yy.f3_2.F is true and the weak reference still
                // holds its object.
                if (yy.f3_2.F) {
                    val webViewHolder = view as qz.b_2
                    val reference = webViewHolder.n
                    if (reference != null && reference.get() != null) {
                        webViewHolder.n.get().addJavascriptInterface(n4_2(), "UXCam")
                    }
                }
            }
            else -> (target as Godel).resetWebView()
        }
    }
}
