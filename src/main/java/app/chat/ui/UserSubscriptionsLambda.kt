package app.chat.ui

import app.databinding.ItemChatUserBinding
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.UserSub

class UserSubscriptionsLambda(
    private val chatState: ChatUsersBinder,
    private val binding: ItemChatUserBinding,
    private val chatModel: BaseChatModel
) : (il.t_2) -> Unit {
    /**
     * Fetches info for each subscribed user except the current one. A child that throws while
     * being read or fetched is skipped without stopping the loop.
     */
    override fun invoke(snapshot: il.t_2) {
        for (childSnapshot in snapshot) {
            try {
                val userSub: UserSub = childSnapshot.e(UserSub::class.java)
                if (userSub.id == chatState.currentUserId) continue
                val handler: (String, String) -> Unit = UserSubscriptionHandler(binding, chatState, chatModel, userSub)
                chatState.fetchUserInfo(userSub.id, handler)
            } catch (e: Exception) { continue }
        }
    }
}
