/*
 * Runs on the timer's thread, so it posts to the UI thread, where it dismisses the loader and
 * scrolls the chat list to position 0.
 */
package app.chat.ui

import com.torvavik.screens.chat.MainChatActivity
import java.util.TimerTask

class ScrollToTopTask(private val activity: MainChatActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            activity.dismissLoadingDialog()
            activity.binding.chatsRv.smoothScrollToPosition(0)
        }
    }
}
