/*
 * Copies a fetched conversation list into a Compose snapshot list held through a reference, so
 * whatever observes that list recomposes. On error it shows the exception message in a short toast
 * and clears the loading flag.
 */
package com.torvavik.screens.chat

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Conversation
import kotlin.jvm.internal.Ref

class AllChatsLoadCallback(
    private val loadingState: MutableState<Boolean>,
    private val activity: AllChatsActivity,
    private val conversations: Ref.ObjectRef<SnapshotStateList<Conversation>>
) :
    CometChat.CallbackListener<List<Conversation>>() {
    override fun onSuccess(result: List<Conversation>?) {
        if (result != null) {
            // Clearing first makes the list hold exactly this result instead of a merge with the
            // previous fetch.
            conversations.element.clear()
            conversations.element.addAll(result)
            if (result.isEmpty()){
                loadingState.value = false
            }
        }
    }

    override fun onError(e: CometChatException?) {
        Toast.makeText(activity, e?.message.toString(), Toast.LENGTH_SHORT)
            .show()
        loadingState.value = false
    }
}
