/*
 * Handles the result of one CometChat conversation fetch. On success it increments the page count
 * and appends the page to the shared list. On error it shows the exception message in a short
 * toast.
 */
package com.torvavik.screens.chat

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Conversation
import kotlin.jvm.internal.Ref

class ConversationsCallback(
    private val pageCount: MutableState<Int>,
    private val activity: AllChatsActivity,
    private val conversations: Ref.ObjectRef<SnapshotStateList<Conversation>>
) : CometChat.CallbackListener<List<Conversation>>() {
    override fun onError(it: CometChatException?) {
        Toast.makeText(activity, it?.message.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(convs: List<Conversation>?) {
        // A null result leaves both the page count and the list unchanged, so only pages that
        // actually arrive are counted.
        if (convs != null) {
            pageCount.value = pageCount.value + 1
            conversations.element.addAll(convs)
        }
    }
}
