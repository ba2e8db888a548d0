/*
 * Rebuilds a seven-day list of slot times, starting tomorrow, into trialSlots and then sets
 * selectedDate from it. Each day gets its day number, month name and weekday name in the default
 * locale, plus one timestamp per entry of extraDayOffsets, counted in milliseconds from that day's
 * local midnight. When the selected product's type is DOG_WALKING_TRIAL, the function returns
 * first and changes neither state.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import shop.model.ShopProductsModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

fun buildTrialSchedule(
    trialSlots: Ref.ObjectRef<SnapshotStateList<TrialScheduleResponse>>,
    extraDayOffsets: Ref.ObjectRef<SnapshotStateList<Long>>,
    selectedPlan: MutableState<ShopProductsModel?>,
    selectedDate: MutableState<Int?>,
) {
    val product = WalkingCheckoutActivity.selectedProduct(selectedPlan)
    if (product?.productType == "DOG_WALKING_TRIAL") return

    val calendar = Calendar.getInstance()
    val dayFmt  = SimpleDateFormat("d",    Locale.getDefault())
    val monFmt  = SimpleDateFormat("MMMM", Locale.getDefault())
    val dayNameFmt = SimpleDateFormat("EEEE", Locale.getDefault())

    // Clearing first means repeated calls replace the days instead of appending to them.
    trialSlots.element.clear()
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    repeat(7) {
        val day     = dayFmt.format(calendar.time).toInt()
        val month   = monFmt.format(calendar.time)
        val dayName = dayNameFmt.format(calendar.time)
        // Midnight is set after the names are read, and the date stays the same, so this only
        // fixes the base for the offsets. For example, an offset of 3600000 gives 01:00 on that
        // day.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val slots = ArrayList<Long>()
        slots.clear()
        extraDayOffsets.element.forEach { offset ->
            slots.add(calendar.timeInMillis + offset.toLong())
        }
        trialSlots.element.add(TrialScheduleResponse(day, month, dayName, slots))
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }
    // Preselect a date from the new schedule
    selectedDate.value = b10.d0_2.I(trialSlots.element)?.date
}
