/*
 * Adds a loaded batch of CometChat messages to the chat screen and sends a read receipt for the
 * first message in its list. It then replaces the shimmer placeholder with the chat list. On
 * failure it shows a toast and, when showJoinGroup is set, the join-group panel.
 */
package app.chat.ui

import android.widget.Toast
import app.util4.hide
import app.util4.show
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Action
import com.cometchat.pro.models.BaseMessage
import com.torvavik.screens.chat.NewChatActivity

internal class NewChatLoadListener(private val activity: NewChatActivity) : CometChat.CallbackListener<List<BaseMessage>>() {

    override fun onSuccess(baseMessages: List<BaseMessage>) {

        if (baseMessages.isNotEmpty()) {
            // The batch is walked in reverse and appended after whatever messageList already
            // holds, so a batch of A, B, C adds C, B, A.
            for (message in baseMessages.reversed()) {

                if (message is Action) {

                    // Edit actions are not shown as separate entries
                    if (message.action != "edited") {

                        activity.messageList.add(message)
                    }
                } else {

                    activity.messageList.add(message)
                }
            }

            // An empty groupId means a one-to-one chat, so the receipt uses the sender uid and
            // type "user"; otherwise it uses the receiver uid and type "group".
            if (activity.groupId.isEmpty()) {

                // If messageList was empty and every fetched message was an edit action, the list
                // is still empty, and id 0 and empty strings are sent.
                CometChat.markAsRead(activity.messageList.firstOrNull()?.id ?: 0, activity.messageList.firstOrNull()?.sender?.uid ?: "", "user", activity.messageList.firstOrNull()?.sender?.uid ?: "")
            } else {

                CometChat.markAsRead(activity.messageList.firstOrNull()?.id ?: 0, activity.messageList.firstOrNull()?.receiverUid ?: "", "group", activity.messageList.firstOrNull()?.sender?.uid ?: "")
            }
        }

        // This runs even for an empty batch, so on success the shimmer is always stopped and the
        // list shown; a copy is submitted and notifyDataSetChanged also forces a full redraw.
        activity.chatAdapter.differ.submitList(ArrayList(activity.messageList), null)
        activity.chatAdapter.notifyDataSetChanged()

        activity.binding.shimmerLayout.stopShimmer()
        activity.binding.shimmerLayout.hide()
        activity.binding.chatsRv.adapter = activity.chatAdapter
        activity.binding.chatsRv.smoothScrollToPosition(0)
    }

    override fun onError(e: CometChatException) {
        Toast.makeText(activity, e.message.toString(), Toast.LENGTH_SHORT).show()
        if (activity.showJoinGroup) {
            activity.binding.joinGroupCl.show()
        }
    }

}
