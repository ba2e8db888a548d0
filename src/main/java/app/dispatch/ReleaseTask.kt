/*
 * Runnable whose kind selects one step on a single target. The steps include a camera control
 * refresh, clearing a field before a callback, dispatching a pending hover-exit event, and
 * reporting a blank gif id. Others start a component, persist a queue to shared preferences, and
 * delegate to purchase or log-pushing helpers. The operations are unrelated and share only the
 * dispatch by kind.
 */
package app.dispatch

import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import `in`.juspay.hypersdk.analytics.LogPusher

class ReleaseTask(
    val target: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val control = target as s.s_2
                control.h(
                    control.m.h,
                )
            }
            // Field d is cleared before b() runs, so b() sees it as null.
            1 -> {
                (target as b0.m0_2).d = null
                target.b()
            }
            2 -> {
                (target as c0.i0_2).a()
            }
            3 -> {
                val view = target as AndroidComposeView
                // A1 is cleared before dispatch. check throws IllegalStateException if the stored
                // event is no longer ACTION_HOVER_EXIT, and a null m1 fails at the !! first.
                view.A1 = false
                val event = view.m1!!
                check(event.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    "The ACTION_HOVER_EXIT event was not cleared."
                }
                view.H(event)
            }
            4 -> {
                target as x5.r_2
                // this branch always fails
                throw NullPointerException()
            }
            // Reports the error with null as the second argument.
            5 -> {
                (target as td.a_2).a(IllegalArgumentException("gifId must not be blank"), null)
            }
            6 -> {
                (target as ml.n_2).c.start()
            }
            7 -> {
                val queue = target as com.google.firebase.messaging.a0_2
                // Holding the lock on queue.d keeps the items from changing while they are written
                // out. commit writes synchronously.
                synchronized(queue.d) {
                    val editor = queue.a.edit()
                    val key = queue.b
                    val builder = StringBuilder()
                    // every item is followed by the separator
                    for (item in queue.d) {
                        // Items x and y with separator "," are stored as "x,y,". An empty queue
                        // stores an empty string.
                        builder.append(item)
                        builder.append(queue.c)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            8 -> {
                com.onesignal.core.internal.purchases.impl.a_2.a(
                    target as com.onesignal.core.internal.purchases.impl.a_2,
                )
            }
            else -> {
                LogPusher.c(target as String?)
            }
        }
    }
}
