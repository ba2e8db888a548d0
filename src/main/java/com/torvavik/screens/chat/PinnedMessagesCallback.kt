/*
 * Callback for a request whose JSON reply body is not read. When refreshOnSuccess is true, a
 * successful reply makes the given activity reload its pinned messages.
 */
package com.torvavik.screens.chat

import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import org.json.JSONObject

class PinnedMessagesCallback(
    private val refreshOnSuccess: Boolean,
    private val activity: PinnedMessagesActivity
) :
    CometChat.CallbackListener<JSONObject>() {
    override fun onSuccess(result: JSONObject?) {
        if(refreshOnSuccess){
            activity.loadPinnedMessages()
        }
    }

    override fun onError(e: CometChatException) {
        e.toString()
    }

}
