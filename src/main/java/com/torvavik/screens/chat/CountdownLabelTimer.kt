/*
 * Counts down from the given milliseconds. Once a second it writes the time left as mm:ss into the
 * label, and writes 00:00 on finish. Example: 65000 ms shows 01:05.
 */
package com.torvavik.screens.chat

import android.os.CountDownTimer
import android.widget.TextView

class CountdownLabelTimer (private val view: TextView, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        view.text = "00:00"
    }

    override fun onTick(milllisUntilFinished: Long) {
        val seconds = (milllisUntilFinished / 1000) % 60
        val minutes = (milllisUntilFinished / 1000) / 60
        val formattedTime = String.format("%02d:%02d", minutes, seconds)
        view.text = formattedTime
    }
}
