/*
 * Passes the reminder to the adapter's toggleListener only when its switch turns on; turning it
 * off does nothing.
 */
package app.medical

import android.widget.CompoundButton
import com.torvavik.screens.medical.model.MockReminders

class ReminderCheckChangeListener(
    private val adapter: ReminderListAdapter,
    private val reminder: MockReminders)
    :CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) adapter.toggleListener.onMockRemindersLoaded(reminder)
    }
}
