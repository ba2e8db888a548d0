/*
 * Runnable whose kind selects one cleanup or update step on a single target. The steps are:
 * releasing a camera object, a process-lifecycle callback, and registering a multi-instance
 * invalidation callback. Also covered are a work-handler time limit, tearing down a view's texture
 * and surface, building an app-start trace metric, and switching two rate limiters to foreground
 * or background rates. Each branch casts target to the type it needs.
 */
package app.dispatch

import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric

class MediaCleanupTask(
    val target: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as androidx.camera.core.f_2).e()
            }
            1 -> {
                ProcessLifecycleOwner.a(target as ProcessLifecycleOwner?)
            }
            2 -> {
                // Registration is attempted only when service f is set. The result of P1 is stored
                // in d before the observer is attached to the tracker, and a null observer throws.
                val client = target as x5.q_2
                try {
                    val service = client.f
                    if (service != null) {
                        client.d = service.P1(client.g, client.a)
                        val tracker = client.b
                        val observer = client.e
                            ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
                        tracker.a(observer)
                    }
                } catch (e: RemoteException) {
                    // A RemoteException is logged and swallowed. If P1 throws, the tracker never
                    // gets the observer.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            3 -> {
                androidx.work.impl.background.systemalarm.DelayMetWorkHandler.onTimeLimitExceeded(
                    target as androidx.work.impl.background.systemalarm.DelayMetWorkHandler?,
                )
            }
            4 -> {
                // Listeners are told through z() only when a surface exists, and before anything
                // is released. Both fields are then cleared, so running again releases nothing
                // twice.
                val view = target as rg.j_2
                val surface = view.h
                if (surface != null) {
                    for (listener in view.a) {
                        listener.z()
                    }
                }
                val texture = view.g_3
                if (texture != null) {
                    texture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                view.g_3 = null
                view.h = null
            }
            5 -> {
                // Builds the root "_as" metric from point h to k, with three subtraces for h to i,
                // i to j and j to k. For example, with b values h=0, i=120, j=300, k=450, the
                // durations are 450, 120, 180 and 150, and the three subtraces add up to the root.
                val trace = target as AppStartTrace
                val builder = TraceMetric.newBuilder()
                builder.q("_as")
                builder.o(trace.h.a)
                builder.p(trace.k.b - trace.h.b)
                val subtraces = ArrayList<TraceMetric>(3)
                val uiBuilder = TraceMetric.newBuilder()
                uiBuilder.q("_astui")
                uiBuilder.o(trace.h.a)
                uiBuilder.p(trace.i.b - trace.h.b)
                subtraces.add(uiBuilder.build() as TraceMetric)
                val firstDrawBuilder = TraceMetric.newBuilder()
                firstDrawBuilder.q("_astfd")
                firstDrawBuilder.o(trace.i.a)
                firstDrawBuilder.p(trace.j.b - trace.i.b)
                subtraces.add(firstDrawBuilder.build() as TraceMetric)
                val resumeBuilder = TraceMetric.newBuilder()
                resumeBuilder.q("_asti")
                resumeBuilder.o(trace.j.a)
                resumeBuilder.p(trace.k.b - trace.j.b)
                subtraces.add(resumeBuilder.build() as TraceMetric)
                builder.h(subtraces)
                // trace.n.a() is attached to the metric before it is built and sent with
                // FOREGROUND_BACKGROUND.
                builder.i(trace.n.a())
                val metric = builder.build()
                trace.b.c(metric, perf.ProcessState.FOREGROUND_BACKGROUND)
            }
            else -> {
                val source = target as mm.d_2
                val rateLimiter = source.l
                val foreground = source.q
                // both limiters switch to the rates of the current app state
                val primaryLimiter = rateLimiter.d
                // Each limiter is updated under its own lock, so a reader holding that lock sees d
                // and e from the same app state. Foreground picks g_3 and i; background picks h
                // and j.
                synchronized(primaryLimiter) {
                    primaryLimiter.d = if (foreground) primaryLimiter.g_3 else primaryLimiter.h
                    primaryLimiter.e = if (foreground) primaryLimiter.i else primaryLimiter.j
                }
                val secondaryLimiter = rateLimiter.e
                synchronized(secondaryLimiter) {
                    secondaryLimiter.d = if (foreground) secondaryLimiter.g_3 else secondaryLimiter.h
                    secondaryLimiter.e = if (foreground) secondaryLimiter.i else secondaryLimiter.j
                }
            }
        }
    }
}
