/*
 * Runnable whose kind picks one of several unrelated actions on first and second, each cast to the
 * type that branch needs. Kind 0 is the job ActionDispatcher.attachCompleter schedules. It takes
 * an id from control.r(), builds a future from s.g for that id, and passes it with the completer
 * and e0.a_2.a() to f0.f_2.e, which links the completer to that future. The remaining kinds each
 * make one call or update on their operands.
 */
package app.dispatch

import `in`.juspay.services.HyperServices
import androidx.concurrent.futures.CallbackToFutureAdapter

class BackgroundJob(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val control = first as s.s_2
                val sessionUpdateId = control.r()
                f0.f_2.e(
                    true,
                    CallbackToFutureAdapter.getFuture(s.g(control, sessionUpdateId)),
                    second as CallbackToFutureAdapter.Completer<Any?>?,
                    e0.a_2.a(),
                )
            }
            1 -> (first as z.p1_2.e_2).a(
                second as z.p1_2.d_2?,
            )
            // The operation is removed from both b and c, so it is left in neither collection.
            2 -> with(first as androidx.fragment.app.w0_2) {
                val operation = second as androidx.fragment.app.w0_2.a_2
                b.remove(operation)
                c.remove(operation)
            }
            3 -> {
                val runnable = first as x6.z_2
                val future = second as y6.c_2
                // If runnable.a.a is a y6.a_2.b_2, the future is cancelled with interruption
                // allowed. Otherwise it is set from getForegroundInfoAsync().
                if (runnable.a.a !is y6.a_2.b_2) {
                    future.k(runnable.d.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            4 -> {
                first as bg.b_2.a_2
                // this branch always fails
                throw NullPointerException()
            }
            5 -> {
                val source = first as pl.p_2
                // Posts a new x_2 built from source, the second operand and the value 12 to
                // source.b.c instead of acting directly.
                source.b.c(
                    androidx.appcompat.app.x_2(
                        source,
                        second as n00.l0_2?,
                        12,
                    ),
                )
            }
            else -> HyperServices.h(
                first as HyperServices?,
                second as Throwable?,
            )
        }
    }
}
