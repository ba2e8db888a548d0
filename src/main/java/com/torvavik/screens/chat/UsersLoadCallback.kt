/*
 * Handles a user load through CometChat by appending the results to the shared list. It sets the
 * emptyState flag to false on an error or on an empty result.
 */
package com.torvavik.screens.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import kotlin.jvm.internal.Ref

class UsersLoadCallback(
    private val users: Ref.ObjectRef<SnapshotStateList<User>>,
    private val emptyState: androidx.compose.runtime.MutableState<Boolean>,
) : CometChat.CallbackListener<List<User>>() {
    override fun onError(e: CometChatException) {
        emptyState.value = false
    }

    override fun onSuccess(users: List<User>) {
        // A non-empty result leaves the flag untouched, so only an error or zero users set it to
        // false.
        if (users.isEmpty()) {
            emptyState.value = false
        }
        for (entry in users) {
            this.users.element.add(entry)
        }
    }
}
