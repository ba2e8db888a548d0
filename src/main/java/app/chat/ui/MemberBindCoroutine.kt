/*
 * Fills a member row: sets the name and loads avatarUrl through glideHolder's glide, with a random
 * avatar placeholder.
 */
package app.chat.ui

import app.binding.GroupMemberItemBinding
import app.util3.AppUtils

fun bindMember(
    binding: GroupMemberItemBinding,
    name: String,
    glideHolder: GroupMembersAdapter2,
    avatarUrl: String,
) {
    binding.usernameText.text = name
    glideHolder.glide.load(avatarUrl).placeholder(AppUtils.randomAvatarRes()).into(binding.userIcon)
}
