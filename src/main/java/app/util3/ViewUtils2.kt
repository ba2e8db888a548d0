package app.util3

import android.os.Handler
import android.os.Looper
import android.view.View

object ViewUtils2 {
    fun debounceClick(view: View, action: (View) -> Unit) {
        val debounceTime = 350L
        // Posted to the main looper so the listener is set on the UI thread from any caller.
        Handler(Looper.getMainLooper()).post(DebounceClickRunnable(view, debounceTime, action))
    }

    /**
     * Whole values drop decimals: 3.0 gives "3", 3.456 gives "3.46". The default locale picks the
     * separator.
     */
    fun formatNumber(value: Double): String {
        return if (value % 1 == 0.0) {
            "%.0f".format(value)
        } else {
            "%.2f".format(value)
        }
    }
}

/** Sets a click listener that ignores taps within 350 ms of the last one. */
fun View.debounceClick(action: (View) -> Unit) = ViewUtils2.debounceClick(this, action)
