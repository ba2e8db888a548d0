package com.torvavik.screens.chat

import android.content.Intent

/**
 * Opens the list of users the current user has blocked.
 */
class BlockedClickAction(private val activity: AllChatsActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, BlockedChatActivity::class.java))
    }
}
