/*
 * Replaces the activity's group list with a freshly fetched one, closing the loading dialog
 * whether the fetch succeeds or fails.
 */
package app.chat.ui

import android.widget.Toast
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Group
import com.torvavik.screens.chat.AllCommunitiesActivity

internal class JoinCommunityListCallback(private val activity: AllCommunitiesActivity) : CometChat.CallbackListener<List<Group>>() {

    override fun onSuccess(responseList: List<Group>) {

        activity.dismissLoadingDialog()

        // Clearing first makes this a full reload, unlike GroupsFetchCallback, which appends; only
        // non-null groups the user has not joined are kept.
        activity.groups.clear()
        activity.groups.addAll(responseList.filter { it != null && !it.isJoined })
        activity.joinCommunityAdapter.differ.submitList(activity.groups.toList(), null)
    }

    override fun onError(e: CometChatException) {

        activity.dismissLoadingDialog()
        Toast.makeText(activity, e.message.toString(), Toast.LENGTH_SHORT).show()
    }
}
