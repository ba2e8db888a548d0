/*
 * Handles a tap on one time-slot row: it turns the row's second text orange and reports that row's
 * slot to the adapter. It then rebinds the previously selected row, if there is one, and finally
 * stores this row's current position as the new selection.
 */
package app.booking.ui

import android.view.View
import app.binding.SameViewTextBinding
import com.app.sploot.R

internal class ItemClickListener(
    private val binding: SameViewTextBinding,
    private val holder: TimeSlotAdapter.TimeSlotViewHolder,
    private val timeSlotAdapter: TimeSlotAdapter,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        binding.secondText.setTextColor(holder.itemView.context.resources.getColor(R.color.new_orange, null))
        timeSlotAdapter.onTimeSelected(timeSlotAdapter.timeSlots[position])
        if (timeSlotAdapter.selectedPosition != -1) {
            timeSlotAdapter.notifyItemChanged(timeSlotAdapter.selectedPosition!!) // Rebinds the previously selected item
        }
        // This must run after the old row is rebound, or the previous selection would be lost. It
        // uses bindingAdapterPosition, not the constructor's fixed position, so it reflects where
        // the row is now.
        timeSlotAdapter.selectedPosition = holder.bindingAdapterPosition


    }
}
