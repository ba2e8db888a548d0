/*
 * Callback that copies a schedule's date and month into their states and resets the id state to
 * null on every call, whatever the schedule holds.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.compose.runtime.MutableState

import com.torvavik.screens.dogWalking.db.TrialScheduleResponse

internal class ScheduleStateUpdater(
    private val dateState: MutableState<Int?>,
    private val monthState: MutableState<String?>,
    private val idState: MutableState<Long?>,
) : Function1<TrialScheduleResponse, Unit>  {

    override fun invoke(schedule: TrialScheduleResponse) {
        dateState.value = schedule.date
        monthState.value = schedule.month
        idState.value = null
    }
}
