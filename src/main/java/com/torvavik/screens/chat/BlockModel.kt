package com.torvavik.screens.chat

import androidx.annotation.Keep

/**
 * Whether a one-to-one chat is blocked ("ACTIVE") and by whom.
 */
@Keep
data class BlockModel(
    val status: String = "INACTIVE",
    val blockerId: String = "",
    val blockeeId: String = ""
)
