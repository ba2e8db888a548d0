/*
 * Timer task that leaves the reminders screen: inside HomeActivity it posts a back press to the UI
 * thread, otherwise it finishes the activity.
 */
package app.reminder.ui

import com.torvavik.screens.home.ui.HomeActivity
import java.util.TimerTask

class ExitTask(private val fragment: CategoryRemindersFragment) : TimerTask() {
    override fun run() {
        if (fragment.activity !is HomeActivity) {
            fragment.requireActivity().finish()
        } else {
            fragment.requireActivity().let { activity -> activity.runOnUiThread { activity.onBackPressed() } }
        }
    }
}
