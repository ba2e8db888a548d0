/*
 * Shows time-slot labels as clickable rows, disabling any slot that, placed on the date held by
 * `calendar`, starts under 24 hours after the current clock, and passing a tapped enabled slot to
 * onTimeSelected. A click stores the row in selectedPosition and calls notifyDataSetChanged, so
 * every row rebinds; all rows except the selected one return to the heading color while the tapped
 * row turns white.
 */
package app.booking.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SameViewTextBinding
import com.app.sploot.R
import java.util.Calendar

class TimeSlotAdapter(val onTimeSelected: (String) -> Unit) :
    RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder>() {

    var timeSlots: List<String> = emptyList()
    /**
     * Stays NO_POSITION until the first click on an enabled slot, then holds the adapter position
     * of the last tapped row.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * One instance is reused for every row; binding overwrites only hour, AM/PM, minute and
     * second, so the date comes from whatever this calendar already holds.
     */
    var calendar: Calendar = Calendar.getInstance()

    override fun getItemCount(): Int {
        return timeSlots.size
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val binding = holder.binding
        if (selectedPosition != position) {
            binding.secondText.setTextColor(
                holder.itemView.context.resources.getColor(R.color.torvavik_new_heading_color, null)
            )
        }

        // Example: "12:00 PM" gives "12", so HOUR is set to 0 and AM_PM to 1, meaning noon; each
        // label must start with an integer before the colon or toInt throws.
        val hourInt = timeSlots[position].split(":").first().toInt()

        val amOrPm = when(timeSlots[position].takeLast(2)) {
            "AM" -> 0
            else -> 1
        }
        calendar.set(Calendar.HOUR, hourInt % 12)
        calendar.set(Calendar.AM_PM, amOrPm)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        binding.secondText.text = timeSlots[position]
        val inputTimeTimestamp = calendar.timeInMillis
        val currentTime = System.currentTimeMillis()

        val timeDifferenceInSeconds = (inputTimeTimestamp - currentTime) / 1000
        // Integer division truncates, so a slot 23 h 59 min ahead gives 23 and is disabled.
        val timeDifferenceInHours = timeDifferenceInSeconds / 3600

        with(binding.secondText) {

            // Disable slots that start less than 24 hours from now
            if (timeDifferenceInHours < 24) {
                isEnabled = false
                setTextColor(
                    holder.itemView.context.resources.getColor(R.color.grey_text_color, null)
                )
            } else {
                isEnabled = true
            }

            setOnClickListener {
                // A disabled slot ignores clicks, so it can never become selected or reach
                // onTimeSelected.
                if (!binding.secondText.isEnabled) return@setOnClickListener
                selectedPosition = holder.adapterPosition
                notifyDataSetChanged()
                onTimeSelected(timeSlots[position])
                binding.secondText.setTextColor(
                    holder.itemView.context.resources.getColor(R.color.white, null)
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_time_slot, parent, false)
        return TimeSlotViewHolder(SameViewTextBinding.from(view))
    }

    inner class TimeSlotViewHolder
        @SuppressLint("ClickableViewAccessibility")
        constructor(
            val binding: SameViewTextBinding
        ): RecyclerView.ViewHolder(binding.firstText)
}
