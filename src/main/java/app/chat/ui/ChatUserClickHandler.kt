package app.chat.ui

import android.view.View
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.UserSub

/**
 * Opens a one-to-one chat from its row, titled with the other member's name and photo.
 */
class ChatUserClickHandler(
    private val adapter: ChatListAdapter,
    private val chatModel: BaseChatModel,
    private val name: String,
    private val photoUrl: String,
    private val userSub: UserSub
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onclick.invoke(chatModel.id, name, chatModel.type, photoUrl, userSub.id, chatModel.members.size)
    }
}
