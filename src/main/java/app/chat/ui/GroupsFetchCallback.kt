/*
 * Appends a fetched page of CometChat groups to the activity's list, keeping only groups the user
 * has not joined, and shows a failure as a toast.
 */
package app.chat.ui

import android.widget.Toast
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Group
import com.torvavik.screens.chat.AllCommunitiesActivity

/**
 * Callback for groups list fetched
 *
 */
internal class GroupsFetchCallback(private val activity: AllCommunitiesActivity) : CometChat.CallbackListener<List<Group>>() {

    override fun onSuccess(groupList: List<Group>) {

        // An empty page changes nothing and submits nothing.
        if (groupList.isNotEmpty()) {

            activity.groups.addAll(groupList.filter { it != null && !it.isJoined })
            // toList() hands the differ a copy, so later pages added to activity.groups don't
            // alter the list already submitted.
            activity.joinCommunityAdapter.differ.submitList(activity.groups.toList(), null)
        }
    }

    override fun onError(e: CometChatException) {

        Toast.makeText(activity, e.message.toString(), Toast.LENGTH_SHORT).show()
    }
}
