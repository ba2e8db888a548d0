/*
 * Runs one of five jobs chosen by `type`, casting `target` and `payload` to the types that branch
 * needs; a mismatch throws ClassCastException. Types 0 to 3 each handle one job, and any other
 * value runs JuspayWebView.a with the payload as a String. Type 1 runs only while
 * CrashShieldHandler does not report j_2 as crashing, and type 2 applies a thread priority before
 * running the payload Runnable.
 */
package app.callbacks

import android.os.Process
import app.callbacks.b0_2
import app.callbacks.z_2
import `in`.juspay.hypersdk.safe.JuspayWebView
import s9.j_2
import surface.tasks.k1_2

class TaskRunnable(val target: Any, val payload: Any?, val type: Int): Runnable{
    override fun run() {
        when(type){
            // When c.g_3 is set nothing happens; otherwise the checks below must pass before the
            // image is handed to the callback's executor.
            0 -> {
                val t = target as z_2
                val image = payload as z.m0_2
                val c = t.e as b0_2
                d0.n_2.a()
                if (!c.g_3) {
                    // Throws IllegalStateException unless c.c is done, which enforces that the
                    // image was captured before the final result is handled.
                    androidx.core.util.Preconditions.checkState(c.c.isDone, "onImageCaptured() must be called before onFinalResult()")
                    c.a()
                    d0.n_2.a()
                    val callback = c.a
                    callback.a().execute(k1_2(callback, image, 1))
                }
            }
            1 -> {
                val p = target as s9.a_2
                val r = payload as s9.w_2
                // Nothing runs while isObjectCrashing reports j_2, and throwables go to handleThrowable
                // instead of propagating.
                if (!yc.CrashShieldHandler.isObjectCrashing(j_2::class.java)) {
                    try {
                        s9.k_2.a(p, r)
                    } catch (t: Throwable) {
                        yc.CrashShieldHandler.handleThrowable(t, j_2::class.java)
                    }
                }
            }
            2 -> {
                val o = target as gc.l_2
                val r = payload as Runnable
                try {
                    // A failure to change priority is ignored, so the payload still runs at the
                    // current priority.
                    Process.setThreadPriority(o.a)
                } catch (t: Throwable) {}
                r.run()
            }
            3 -> {
                val e = target as td.e_2
                val result = payload as td.a_2
                e.b.a().execute(androidx.appcompat.app.j_2(result, 7))
            }
            else -> {
                val hyper = target as JuspayWebView
                val startPrg = payload as String
                JuspayWebView.a(startPrg, hyper)
            }
        }
    }
}
