/*
 * Handles the result of a CometChat group fetch for a NewGroupDetails screen. On success it stores
 * the group and the owner and admin flags, then shows the icon, name, count and description. On
 * error it shows a random avatar with fixed texts.
 */
package app.chat.ui

import app.util3.AppUtils
import com.app.sploot.R
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Group
import com.torvavik.screens.chat.NewGroupDetails

internal class GroupLoadCallback(
    private val details: NewGroupDetails
) : CometChat.CallbackListener<com.cometchat.pro.models.Group>() {
    override fun onSuccess(group: Group?) {
        if (group != null) {
            details.group = group
            // The user counts as owner when the group's owner uid equals the logged-in user's uid;
            // with nobody logged in, the comparison is against null.
            details.isOwner = group.owner == CometChat.getLoggedInUser()?.uid
            // Admin status rests only on the scope text "admin".
            details.isAdmin = group.scope == "admin"
        }
        details.glide
            .load(group?.icon)
            .error(AppUtils.randomAvatarRes())
            .placeholder(R.drawable.image_loader)
            .into(details.binding.groupIcon)
        details.title = group?.name ?: "Petnester"
        details.binding.groupName.text = group?.name
        details.binding.memberCount.text = "${group?.membersCount} members"
        details.binding.groupBio.text = group?.description
    }

    override fun onError(e: CometChatException?) {
        details.glide
            .load(AppUtils.randomAvatarRes())
            .error(AppUtils.randomAvatarRes())
            .placeholder(R.drawable.image_loader)
            .into(details.binding.groupIcon)
        details.binding.groupName.text = "Petnesters"
        details.binding.memberCount.text = "100 members"
    }
}
