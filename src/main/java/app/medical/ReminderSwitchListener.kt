package app.medical

import android.widget.CompoundButton
import app.binding.ReminderItemBinding
import com.torvavik.screens.medical.model.NewReminderModel

class ReminderSwitchListener(
    val binding: ReminderItemBinding,
    val adapter: ReminderAdapter,
    val reminder: NewReminderModel
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The switch is reverted; turning it off is passed on to the listener instead
        binding.run {
            toggleSwitch.isChecked = !isChecked
        }
        // After the revert, only switching off reaches onReminderAdded. Switching on has no other
        // effect.
        if (!isChecked) {
            adapter.toggleListener.onReminderAdded(reminder)
        }
    }

}
