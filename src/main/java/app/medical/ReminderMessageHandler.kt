/*
 * Shows each incoming message as a snackbar on the reminder activity's root view.
 */
package app.medical

import app.util4.showSnackbar
import com.torvavik.screens.medical.ReminderActivity

class ReminderMessageHandler(private val activity: ReminderActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        val binding = activity.getBinding()
        binding.root.showSnackbar(message)
    }
}
