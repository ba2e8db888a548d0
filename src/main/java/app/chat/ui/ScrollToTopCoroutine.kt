package app.chat.ui

import com.torvavik.screens.chat.MainChatActivity
import java.util.Timer

suspend fun scrollToTop(activity: MainChatActivity) {
    activity.showLoader()
    val timer = Timer()
    val task = ScrollToTopTask(activity)
    // Returns at once; the task runs one second later on the Timer's thread.
    timer.schedule(task, 1000) // Wait for 1 second before scrolling to the top
}
