/*
 * Handles one page of users loaded through CometChat. On success it advances the page counter and
 * appends every user to the shared list, and on error it only logs the message.
 */
package com.torvavik.screens.chat

import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import kotlin.jvm.internal.Ref

class UserPageLoadCallback(
    private val users: Ref.ObjectRef<SnapshotStateList<User>>,
    private val pageState: androidx.compose.runtime.MutableState<Int>,
) : CometChat.CallbackListener<List<User>>() {
    override fun onSuccess(users: List<User>) {
        // The counter advances even for an empty page, so page 2 becomes 3 with zero users added.
        pageState.value = pageState.value + 1
        for (entry in users) {
            this.users.element.add(entry)
        }
    }

    override fun onError(e: CometChatException) {
        Log.e("yuio1", e.message.toString())
    }
}
