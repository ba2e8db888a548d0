/*
 * Runs a 45 second countdown and publishes the remaining whole seconds through secondsLeft.
 * startCountdown starts a background Timer that recomputes the value from the elapsed clock, and
 * onCleared cancels that Timer.
 */
package com.torvavik.screens.register.ui

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.register.RegisterRepository
import java.util.Timer
import java.util.TimerTask

class RegisterViewModel(val registerRepository: RegisterRepository) : ViewModel()
{

    val tickIntervalMs: Long = 1000
    val secondsLeft: MutableLiveData<Long> = MutableLiveData()
    private var startTime: Long = 0
    private var timer: Timer? = null

    fun startCountdown()
    {
        // The remaining time is derived from this monotonic start stamp instead of by counting
        // ticks, so late ticks do not drift the value.
        startTime = SystemClock.elapsedRealtime()
        timer = Timer()

        // Posts the remaining seconds of a 45 second countdown once per tick
        val updateRemainingTimeTask = object : TimerTask() {
            override fun run() {
                val millisFromStart = SystemClock.elapsedRealtime() - startTime
                val secondsFromStart = millisFromStart / 1000

                // For example, 12.3 s elapsed gives 12 and posts 33. After 46 s the task cancels
                // itself, and the Timer thread itself ends in onCleared.
                if (secondsFromStart <= 45) {
                    val secondsLeft: Long = 45 - secondsFromStart
                    // postValue is used because run executes on the Timer thread, not the main
                    // thread.
                    this@RegisterViewModel.secondsLeft.postValue(secondsLeft)
                } else {
                    cancel()
                }
            }
        }

        timer!!.scheduleAtFixedRate(updateRemainingTimeTask, tickIntervalMs, tickIntervalMs)
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }
}
