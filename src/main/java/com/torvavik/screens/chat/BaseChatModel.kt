package com.torvavik.screens.chat

import androidx.annotation.Keep

/**
 * A chat document of the "chats" collection: a one-to-one chat (type "SINGLE") or a group
 * ("MULTIPLE"), its members' ids, the last message, and the request and block state of one-to-one
 * chats. Every field has a default, so any document maps.
 */
@Keep
data class BaseChatModel(
    val id: String = "",
    val name: String = "",
    val type: String = "",
    val icon: String = "",
    val bio: String = "",
    val category: String = "",
    val members: ArrayList<String> = ArrayList(),
    val lastMessageText: String = "",
    val lastMessageCreatedAt: Long = 0,
    val lastMessageSeenModel: LastMessageSeenModel = LastMessageSeenModel(),
    val requestModel: RequestModel? = null,
    val block: BlockModel = BlockModel()
)
