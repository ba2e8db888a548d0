package com.torvavik.screens.chat

import androidx.annotation.Keep

/**
 * Kept from shrinking, and every field has a default, so a no-argument constructor exists.
 */
@Keep
data class UsernameMessage(
    var text: String = "",
    var senderId: String = "",
    var createdAt: Long = 0,
    var type: String = "",
    var taggedUsers: ArrayList<ChatUser> = ArrayList(),
    var replyModal: ReplyModal? = null
)
