/*
 * Draws one lazy-list row by passing the message at the given index to the activity's MessageItem.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torvavik.model.MessageGPTUser
import com.torvavik.screens.gptWrappers.GPTChatActivity

internal class MessageItemContent(
    private val items: List<MessageGPTUser>,
    private val activity: GPTChatActivity,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within items; the list builder passes count equal to this list's size.
        val item = items[index]
        activity.MessageItem(message = item)
    }
}
