package chatactions

import app.entity.UserEntity
import databinding.ChatBubbleItemReceivedBinding

/**
 * Names the author of a quoted message in a row's reply, on whichever side shows it.
 */
class SenderUserLookupHandler(private val binding: ChatBubbleItemReceivedBinding) : (UserEntity) -> Unit {
    override fun invoke(user: UserEntity) {
        binding.senderReplyingOwner.text = user.name
        binding.receiverReplyingOwner.text = user.name
    }
}
