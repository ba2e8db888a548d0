package app.chat.ui

import app.databinding.ItemChatUserBinding
import app.util.CoroutineUtils
import app.util.ViewUtils
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.UserSub

class UserSubscriptionHandler(
    private val binding: ItemChatUserBinding,
    private val chatState: ChatUsersBinder,
    private val chatModel: BaseChatModel,
    private val userSub: UserSub
) : (String, String) -> Unit {
    /**
     * Runs once the name and photo URL are known. It binds both in a launched coroutine and
     * attaches a click handler carrying the same values.
     */
    override fun invoke(name: String, photoUrl: String) {
        CoroutineUtils.launch(BindChatUserInfo(binding, name, chatState, photoUrl, null))
        ViewUtils.setOnClick(binding.root, ChatUserClickHandler(chatState, chatModel, name, photoUrl, userSub))
    }
}
