/*
 * Handles the result of a conversation refresh. The loading flag is cleared first on every
 * outcome, then a non-null result replaces the contents of the shared snapshot list. On error the
 * exception message appears in a short toast.
 */
package com.torvavik.screens.chat

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Conversation
import kotlin.jvm.internal.Ref

class AllChatsRefreshCallback(
    private val loadingState: MutableState<Boolean>,
    private val emptyState: MutableState<Boolean>,
    private val activity: AllChatsActivity,
    private val conversations: Ref.ObjectRef<SnapshotStateList<Conversation>>
) :
    CometChat.CallbackListener<List<Conversation>>() {
    override fun onSuccess(result: List<Conversation>?) {
        // This runs before the null check, so a null result still ends the loading state.
        loadingState.value = false
        if (result != null) {
            conversations.element.clear()
            conversations.element.addAll(result)
            if (result.isEmpty()){
                emptyState.value = false
            }
        }
    }

    override fun onError(e: CometChatException?) {
        loadingState.value = false
        Toast.makeText(activity, e?.message.toString(), Toast.LENGTH_SHORT)
            .show()
        emptyState.value = false
    }
}
