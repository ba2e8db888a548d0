/*
 * Shows the time left after a seek as mm:ss in the label, ticking each second and ending at 00:00.
 * Example: ChatAdapter passing 60000 ms shows 01:00.
 */
package com.torvavik.screens.chat

import android.os.CountDownTimer
import android.widget.TextView

class SeekCountdownTimer(private val view: TextView, millisInFuture: Long) :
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
