/*
 * Holds the details of a message being replied to, and each field defaults to an empty string.
 */
package com.torvavik.screens.chat

import androidx.annotation.Keep

@Keep
data class ReplyModal(
    var senderId: String = "",
    var senderName: String = "",
    var mediaURL: String = "",
    var text: String = "",
    var type: String = "",
    var internalType: String = "",
)
