package app.chat.ui

import app.binding.ChatChildItemBinding
import app.util3.AppUtils

/**
 * Shows the other member of a one-to-one chat in its row: their name and photo. onBound, when
 * given, runs once both are set.
 */
class BindChatUserInfo(
    private val binding: ChatChildItemBinding,
    private val name: String,
    private val adapter: ChatListAdapter,
    private val photoUrl: String,
    private val onBound: (() -> Unit)?
) {
    fun bind() {
        binding.groupName.text = name
        adapter.glide.load(photoUrl).placeholder(AppUtils.randomAvatarRes()).into(binding.groupIcon)
        onBound?.invoke()
    }
}
