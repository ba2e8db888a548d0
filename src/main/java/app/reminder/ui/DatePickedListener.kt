/*
 * Handles a date picked in a DatePickerDialog for the reminders fragment. It stores the chosen day
 * in owner.selectedDate and shows it, formatted, in the title text.
 */
package app.reminder.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickedListener(
    private val initialDate: Long?,
    private val fallbackMillis: Long,
    private val owner: CategoryRemindersFragment
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // The calendar starts from initialDate, or fallbackMillis when that is null, so the time
        // of day is kept and only the date fields are replaced.
        calendar.timeInMillis = initialDate ?: fallbackMillis
        // Month arrives zero-based, as Calendar expects, so 0 means January and no offset is
        // applied.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DATE, day)
        val date = calendar.timeInMillis

        owner.selectedDate.timeInMillis = date

        val c = Calendar.getInstance()
        c.timeInMillis = date
        // The pattern gives a short month name, a two-digit day and a four-digit year, and month
        // names follow the device's default locale.
        val fmt = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val dateString = fmt.format(c.time)
        owner.binder.titleText.text = dateString
    }
}
