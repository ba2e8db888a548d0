/*
 * Shows a Material 3 date picker dialog that allows only the last thirty-one calendar years and no
 * instant after now. OK hands the selected epoch millis, or null if no day was picked, to
 * onDateSelected and then calls onDismiss. Cancel and an outside dismissal call only onDismiss.
 */
package app.petdetails.ui

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.theme.AccentColor
import java.util.Calendar

@Composable
fun DatePickerDialog(
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit,
) {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    // With the current year Y, the range is Y-30..Y inclusive. For example, Y=100 gives years 70
    // through 100.
    val datePickerState = rememberDatePickerState(yearRange = currentYear - 30..currentYear)

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = remember(onDateSelected, datePickerState, onDismiss) {
                    // Remembered on these three keys, so one handler object is reused across
                    // recompositions until a callback or the state changes.
                    DatePickerConfirmAction(onDateSelected, datePickerState, onDismiss)
                }
                ){
                    PetDetailsComposables.okButtonComposable()
                }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                PetDetailsComposables.cancelButtonComposable()
            }
        }
    ) {
        DatePicker(
            state = datePickerState,
            dateValidator = NotInFuturePredicate(),
            colors = DatePickerDefaults.colors(
                currentYearContentColor = AccentColor,
                selectedYearContentColor = Color.White,
                selectedYearContainerColor = AccentColor,
                dayContentColor = Color.Black,
                selectedDayContentColor = Color.White,
                selectedDayContainerColor = AccentColor,
                todayContentColor = AccentColor,
                todayDateBorderColor = AccentColor
            )
        )
    }
}
