/*
 * Rebuilds a seven-day list of bookable trial slots each time a list of time offsets arrives. The
 * offsets replace availableDates and are added to local midnight of today and each following day;
 * today keeps only slots more than three hours ahead. Each day with a slot becomes one
 * TrialScheduleResponse holding its day-of-month, month name, weekday name and slot times.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

//Observer to update the walking times for available dates
class TrialScheduleObserver(
    private val schedule: Ref.ObjectRef<SnapshotStateList<TrialScheduleResponse>>,
    private val availableDates: Ref.ObjectRef<SnapshotStateList<Long>>,
    private val selectedDate: MutableState<Int?>
) : Observer<ArrayList<Long>> {

    override fun onChanged(it: ArrayList<Long>) {
        // Both lists are cleared first so repeated emissions replace rather than append.
        schedule.element.clear()
        availableDates.element.clear()
        availableDates.element.addAll(it)

        val today = Calendar.getInstance()

        val onlyDate = SimpleDateFormat("d", Locale.getDefault())
        val onlyMonth = SimpleDateFormat("MMMM", Locale.getDefault())
        val onlyDay = SimpleDateFormat("EEEE", Locale.getDefault())

        // Slots earlier than three hours from now are not offered today
        val currentTime = (System.currentTimeMillis() + 3 * 3600 * 1000)

        for (i in 0.rangeTo(6)) {
            val formattedDate = onlyDate.format(today.time).toInt()
            val formattedMonth = onlyMonth.format(today.time)
            val formattedDay = onlyDay.format(today.time)

            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MILLISECOND, 0)

            val toAdd: ArrayList<Long> = ArrayList()

            for (j in availableDates.element) {
                val actualTime = today.timeInMillis + j

                // With now at 08:00 the cutoff is 11:00, so an offset of 10 hours is dropped for
                // today but kept for every later day.
                if (actualTime > currentTime || i > 0)
                    toAdd.add(actualTime)

            }

            if (toAdd.isNotEmpty())
                schedule.element.add(
                    TrialScheduleResponse(
                        formattedDate,
                        formattedMonth,
                        formattedDay,
                        toAdd
                    )
                )

            today.add(Calendar.DAY_OF_YEAR, 1)
        }

        if (selectedDate.value == null)
            // Sets a selection only when none exists; it stores the day-of-month number of the
            // first day with slots, or null if there is none.
            selectedDate.value = schedule.element.firstOrNull()?.date
    }
}
