/*
 * Runnable with three operands whose kind selects the action. Kind 0 registers a callback together
 * with its executor in the callback set of s.s_2. Kind 1 runs two handler steps on a request and
 * turns either of two known exception types into an error report through handler.o. Any other kind
 * starts seek-progress updates for a chat item's seek bar and label.
 */
package app.dispatch

import android.os.Bundle
import android.widget.SeekBar
import android.widget.TextView
import com.torvavik.screens.chat.ChatAdapter
import java.util.concurrent.Executor

class DeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val executor = second as Executor?
                val callback = third as c0.k_2?
                val callbackSet = (first as s.s_2).x
                // The callback goes into list a and map b together so both stay in step. Adding
                // the same callback again replaces its executor in b.
                callbackSet.a.add(callback)
                callbackSet.b.put(callback, executor)
            }
            1 -> {
                val handler = first as dd.a0_2
                val request = second as dd.s_2.d_2
                val extras = third as Bundle
                // If j throws, p is skipped. Only r9.w_2 and r9.l_2 are caught; any other
                // exception leaves run().
                try {
                    handler.j(extras, request)
                    handler.p(extras, request)
                } catch (ex: r9.w_2) {
                    // w_2 carries a full error in ex.b (code d, message a(), and b as a string),
                    // whereas l_2 reports only its message, with nulls for the other fields.
                    val error = ex.b
                    handler.o(request, error.d, error.a(), error.b.toString())
                } catch (ex: r9.l_2) {
                    handler.o(request, null, ex.message, null)
                }
            }
            else -> {
                (first as ChatAdapter).startSeekProgress(
                    second as SeekBar,
                    third as TextView,
                )
            }
        }
    }
}
