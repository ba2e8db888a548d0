package actions

import android.view.View
import app.medical.ReminderAdapter
import com.torvavik.screens.medical.model.NewReminderModel

/**
 * Delete button of a reminder row, picked by kind. Kind 1 hands the row's reminder to the
 * adapter's toggle listener, and the reminders screen then asks whether to delete it.
 */
class ReminderDeleteClickListener(
    private val adapter: ReminderAdapter,
    private val reminder: NewReminderModel,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> adapter.toggleListener.onReminderAdded(reminder)
        }
    }
}
