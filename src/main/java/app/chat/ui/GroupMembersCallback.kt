/*
 * Handles the first page of a group-members request for NewGroupDetails. It appends the members to
 * details.groupMembers and installs a new GroupMembersAdapter over that list on membersList. It
 * then attaches a GroupMembersScrollListener that shares the same request reference for later
 * pages. Errors only show a toast, with details as its context.
 */
package app.chat.ui

import android.widget.Toast
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.GroupMembersRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.GroupMember
import com.torvavik.screens.chat.NewGroupDetails
import kotlin.jvm.internal.Ref

internal class GroupMembersCallback(private val details: NewGroupDetails, private val requestRef: Ref.ObjectRef<GroupMembersRequest>) : CometChat.CallbackListener<List<GroupMember>>() {
    override fun onError(e: CometChatException?) {
        Toast.makeText(details, e?.message.toString(), Toast.LENGTH_SHORT).show()

    }

    override fun onSuccess(list: List<GroupMember>?) {
        // A null list leaves the screen without an adapter or a scroll listener.
        if (list != null) {
            details.groupMembers.addAll(list)
            details.adapter =
                GroupMembersAdapter(details.glide, details, details.groupMembers, details.analytics, details.sharedPref)
            details.binding.membersList.adapter = details.adapter
            details.binding.membersList.addOnScrollListener(
                GroupMembersScrollListener(details, requestRef)
            )
        }
    }
}
