/*
 * Rebuilds the shared message list from each LiveData emission. The list becomes the fixed user
 * entry followed by the response sorted by createdAt. When the newest message in the response is
 * incoming, the chat is refreshed and the incoming-message callback runs.
 */
package app.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.model.MessageGPTUser
import com.torvavik.screens.gptWrappers.GPTChatActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class MessageListObserver(
    private val messages: Ref.ObjectRef<SnapshotStateList<MessageGPTUser>>,
    private val user: MessageGPTUser,
    private val activity: GPTChatActivity,
    private val onIncomingMessage: () -> Job,
) : Observer<List<MessageGPTUser>> {

    override fun onChanged(
        response: List<MessageGPTUser>,
    ) {
        // Clearing first replaces the list's contents instead of adding to them, so repeated
        // emissions do not duplicate entries.
        messages.element.clear()
        // The user entry always sits at index 0, even when the response is empty.
        messages.element.add(user)

        // Sorting oldest first puts the newest message last. For example, a response of [B at 5, A
        // at 2] yields [user, A, B].
        val newList = response.sortedWith(CreatedAtComparator())
        messages.element.addAll(newList)

        // The empty check guards last(), which would throw on an empty list. Only an incoming
        // newest message triggers the refresh and the callback.
        if (newList.isNotEmpty() && newList.last().incoming) {
            activity.refreshChat()
            onIncomingMessage()
        }
    }
}
