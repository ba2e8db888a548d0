/*
 * Timer task that calls activity.launchImagePicker(903, true) on the thread that runs the task; it
 * does not switch to the UI thread.
 */
package app.lanvaro

import com.torvavik.screens.lanvaro.PostActivity
import java.util.TimerTask

class RefreshScheduleTask(private val activity: PostActivity) : TimerTask() {

    override fun run() {
        activity.launchImagePicker(903, true)
    }
}
