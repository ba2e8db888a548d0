/*
 * Serializable holder of three strings, each an empty string when missing from input.
 */
package com.torvavik.screens.notification.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotificationAction(
    val data: String = "",
    val type: String = "",
    val parent: String = ""
)
