/*
 * Opens a date picker for a reminder's start date. The picker starts at the model's dateTime or,
 * when that is null, at the moment of the click.
 */
package app.medical

import android.app.DatePickerDialog
import android.view.View
import app.binding.TimeSelectionBinding
import com.app.sploot.R
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.medical.model.NewReminderModel
import java.util.Calendar

class ReminderDateClickListener(val activity: ReminderActivity,val model: NewReminderModel,val binding : TimeSelectionBinding )
    : View.OnClickListener {
    override fun onClick(v: View?) {
        val selectedTime = model.dateTime
        // The same fallback instant goes to StartDateSetListener, so the time of day it keeps
        // matches the one the picker opened with.
        val secondaryDateTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = selectedTime ?: secondaryDateTime }

        // Setting date picker's initial date to current selectedTime
        val start=DatePickerDialog(
            activity,R.style.DatePickerStyle,
            StartDateSetListener(selectedTime,secondaryDateTime,activity,binding),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH))
        start.show()
    }
}
