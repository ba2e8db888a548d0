/*
 * Receives a user's name and photo URL, binds them into the chat row on the main thread, and
 * attaches a debounced click handler carrying the same data and the subscription.
 */
package app.chat.ui

import app.binding.ChatChildItemBinding
import app.util3.ViewUtils2
import app.util3.launchOnMain
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.UserSub

class UserSubscriptionHandler(
    private val binding: ChatChildItemBinding,
    private val chatState: ChatListAdapter,
    private val chatModel: BaseChatModel,
    private val userSub: UserSub
) : (String, String) -> Unit {
    override fun invoke(name: String, photoUrl: String) {
        // Binding is launched as a main-thread job, while the click handler is attached at once on
        // the calling thread.
        launchOnMain { BindChatUserInfo(binding, name, chatState, photoUrl, null).bind() }
        ViewUtils2.debounceClick(binding.root, ChatUserClickHandler(chatState, chatModel, name, photoUrl, userSub))
    }
}
