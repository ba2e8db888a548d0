/*
 * Timer task that shows AddPollFragment under the tag "Create Poll", which findFragmentByTag can
 * use to look it up.
 */
package app.lanvaro

import com.torvavik.screens.lanvaro.PostActivity
import java.util.TimerTask
import app.askdialog.AddPollFragment

class ShowPollDialogTask(private val activity: PostActivity) : TimerTask() {
    override fun run() {
        // java.util.Timer runs tasks on its own thread, so the fragment transaction is posted to
        // the UI thread, where FragmentManager calls must happen.
        activity.runOnUiThread {
            AddPollFragment().show(
                activity.supportFragmentManager, "Create Poll"
            )
        }
    }
}
