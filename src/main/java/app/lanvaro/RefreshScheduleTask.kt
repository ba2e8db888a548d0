package app.lanvaro

import com.torvavik.screens.lanvaro.PostActivity
import java.util.TimerTask

class RefreshScheduleTask(private val activity: PostActivity) : TimerTask() {

    override fun run() {
        // Runs on the Timer's own thread, not the main thread.
        activity.handleAction(903, true)
    }
}
