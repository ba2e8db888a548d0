/*
 * Counts down from the given milliseconds and writes the time left to a TextView as zero-padded
 * minutes and seconds on each tick.
 */
package app.chat.ui

import android.os.CountDownTimer
import android.widget.TextView

class CountdownTimerLabel(val view: TextView, millis: Long) : CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        var seconds = millisUntilFinished / 1000
        val minutes = seconds / 60
        seconds %= 60
        view.text = String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * The finish callback writes 00:00 directly rather than relying on a tick.
     */
    override fun onFinish() {
        view.text = "00:00"
    }
}
