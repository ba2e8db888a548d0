package app.chat.ui

import com.torvavik.screens.chat.MainChatActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Looks a chat member up in the local users table and hands each version of the user to [user],
 * as RequestedChatsCoroutine does for message requests.
 */
class ObserveChatsCoroutine(
    private val activity: MainChatActivity,
    private val userId: String,
    private val user: (Any?) -> Any?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.chatViewModel.getUser(userId).collect { user(it) }
    }
}
