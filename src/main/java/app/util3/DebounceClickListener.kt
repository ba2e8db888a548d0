/*
 * Wraps a click action so that taps arriving within debounceTime milliseconds of the last handled
 * tap are dropped.
 */
package app.util3

import android.os.SystemClock
import android.view.View

class DebounceClickListener(private val debounceTime: Long, private val action: (View) -> Unit) :
    View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
            return
        }
        action(v)
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
