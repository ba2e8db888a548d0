/*
 * Fills a chat row's header by putting the count string in the group name and loading the avatar
 * image into the icon.
 */
package app.chat.ui

import app.binding.ChatChildItemBinding
import app.util3.AppUtils

fun bindAttachmentPreviewCoroutine(binding: ChatChildItemBinding, itemCount: String, adapter: ChatListAdapter, avatar: String?) {
    binding.groupName.text = itemCount
    // The random placeholder shows while the image loads, and the result is centre-cropped into
    // the icon view.
    adapter.glide.load(avatar)
        .placeholder(AppUtils.randomAvatarRes())
        .centerCrop()
        .into(binding.groupIcon)
}
