package chatactions

import android.view.View
import app.entity.UserEntity
import app.util3.AppUtils
import com.torvavik.screens.chat.ChatAdapter
import databinding.ChatBubbleItemReceivedBinding

/**
 * Shows another member's name and photo over their message, with the tick of an expert.
 */
class UserNameBinder(
    private val binding: ChatBubbleItemReceivedBinding,
    private val adapter: ChatAdapter
) : (UserEntity) -> Unit {
    override fun invoke(user: UserEntity) {
        binding.senderUserName.text = user.name
        adapter.glide.load(user.photoUrl).placeholder(AppUtils.randomAvatarRes()).into(binding.senderDp)
        binding.verifiedTick.visibility = if (user.type == "EXPERT") View.VISIBLE else View.GONE
    }
}
