/*
 * LiveData observer that refreshes the chat whenever the observed reply string changes.
 */
package app.chat

import androidx.lifecycle.Observer
import com.torvavik.screens.gptWrappers.GPTChatActivity

internal class ChatStateObserver(
    private val activity: GPTChatActivity,
) : Observer<String> {

    /**
     * The new value is ignored, so any emission triggers a full refresh.
     */
    override fun onChanged(value: String) {
        activity.refreshChat()
    }
}
