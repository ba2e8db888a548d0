/*
 * Applies a Firestore document snapshot to a GroupDetails screen. The snapshot is mapped to
 * BaseChatModel, name and category are copied into details, and the views, icon and member list
 * are filled. Input that is not a DocumentSnapshot fails at the cast.
 */
package app.chat.ui

import app.util3.AppUtils
import app.util4.hide
import app.util4.show
import com.google.firebase.firestore.DocumentSnapshot
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.GroupDetails

internal class GroupDetailsUpdater(
    private val details: GroupDetails
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val map = result as DocumentSnapshot
        val groupModel: BaseChatModel? = map.toObject(BaseChatModel::class.java)
        val members = groupModel?.members
        // A missing user or id is matched as the empty string. Options show only when membership
        // is exactly true, so a null member list hides them.
        val isUserInGroup = members?.contains(details.user?.id ?: "")
        if (groupModel != null) {
            details.groupName = groupModel.name
            details.category = groupModel.category
        }
        if (isUserInGroup == true) {
            details.binding.groupOptions.show()
        } else {
            details.binding.groupOptions.hide()
        }
        details.binding.memberCount.text = "${groupModel?.members?.size} members"
        // The name and bio fall back to fixed texts when the model or the field is null.
        details.binding.groupName.text = groupModel?.name ?: "Petnest"
        details.binding.groupBio.text = groupModel?.bio ?: "Become a better pet parent"

        details.glide
            .load(groupModel?.icon)
            .error(AppUtils.randomAvatarRes())
            .into(details.binding.groupIcon)

        details.binding.membersList.adapter = GroupMembersAdapter2(
            details.db,
            details.glide,
            details,
            members ?: ArrayList(),
            details.analytics,
            details.sharedPref,
            GroupUserLookup(details),
        )
    }
}
