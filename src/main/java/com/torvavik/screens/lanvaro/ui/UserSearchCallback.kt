/*
 * Receives the result of a user query. An error is shown as a short toast, and a non-null list
 * advances the page counter by one and is appended to the observed user list.
 */
package com.torvavik.screens.lanvaro.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User

/**
 * Expected callback to invoke with results for user query
 */
class UserSearchCallback(
    private val pageState: MutableState<Int>,
    private val users: SnapshotStateList<User>,
    private val activity: SearchUsersActivity
) : CometChat.CallbackListener<MutableList<User>?>() {
    override fun onError(e: CometChatException?) {
        // String.valueOf turns a null exception or a null message into the text "null".
        Toast.makeText(activity, java.lang.String.valueOf(e?.message), Toast.LENGTH_SHORT).show()
        return
    }

    override fun onSuccess(response: MutableList<User>?) {
        // Validate response
        if (response == null) return

        // Increment next requested page
        pageState.value = pageState.value + 1

        // The list is appended to and never replaced, so pages accumulate; an empty list still
        // advances the page.
        users.addAll(response)
        return
    }
}
