package com.torvavik.screens.chat

import androidx.annotation.Keep

/**
 * A chat member's profile as the "users" collection keeps it.
 */
@Keep
data class ChatUser(
    val name: String = "",
    val type: String = "",
    val photoUrl: String = "",
    val id: String = ""
)
