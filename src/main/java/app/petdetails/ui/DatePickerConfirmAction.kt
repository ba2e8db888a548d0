/*
 * Confirm-button handler that passes the picker's selected millis, possibly null, to the callback,
 * then dismisses.
 */
package app.petdetails.ui

import androidx.compose.material3.DatePickerState

class DatePickerConfirmAction(val onDateSelected: (Long?) -> Unit, val datePickerState: DatePickerState, val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDateSelected(datePickerState.selectedDateMillis)
        onDismiss()
    }
}
