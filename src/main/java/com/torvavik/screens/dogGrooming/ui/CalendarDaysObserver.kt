/*
 * Turns a list of time offsets received from LiveData into up to seven per-day schedule entries
 * starting today, and writes them into shared Compose state lists. Each offset is added to that
 * day's local midnight to give a slot time, and days with no slots are left out. The selected date
 * is set to the first listed day only when nothing is selected yet.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

class CalendarDaysObserver(
    private val scheduleList: Ref.ObjectRef<SnapshotStateList<TrialScheduleResponse>>,
    private val timestampList: Ref.ObjectRef<SnapshotStateList<Long>>,
    private val selectedDate: MutableState<Int?>,
) : Observer<ArrayList<Long>> {

    /**
     * Both lists are cleared first so each update replaces the old schedule; timestampList then
     * holds the raw offsets reused for every day.
     */
    override fun onChanged(t: ArrayList<Long>) {
        scheduleList.element.clear()
        timestampList.element.clear()
        timestampList.element.addAll(t)
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("d", Locale.getDefault())
        val fullDayFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        val fullDayNameFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        // On the first day only slots at least three hours from now are offered
        val currentTime = System.currentTimeMillis() + 10800000

        for (i in 0 until 7) {
            val date = dateFormat.format(calendar.time).toInt()
            val month = fullDayFormat.format(calendar.time)
            val day = fullDayNameFormat.format(calendar.time)
            // Midnight is set after the date, month and weekday names are read; clearing the time
            // fields doesn't change the day, so the names still match.
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val updatedTimestampList = ArrayList<Long>()
            for (timestamp in timestampList.element) {
                val element = (calendar.timeInMillis + timestamp)
                // Example: offset 9 hours, now 08:00, cutoff 11:00, so today's 09:00 slot is
                // dropped, while on later days every slot is kept because i > 0.
                if (element > currentTime || i > 0)
                    updatedTimestampList.add(element)
            }
            if (updatedTimestampList.isNotEmpty()) {
                val element =
                    TrialScheduleResponse(date, month, day, updatedTimestampList)
                scheduleList.element.add(element)
            }
            // Adding to DAY_OF_YEAR rolls over month and year ends.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        if (selectedDate.value == null) {
            selectedDate.value = scheduleList.element.firstOrNull()?.date
        }

    }
}
