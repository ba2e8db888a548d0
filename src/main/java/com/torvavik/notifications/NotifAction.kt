/*
 * Serializable action part of a notification payload, with an empty type by default.
 */
package com.torvavik.notifications

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotifAction(
    val type: String = ""
)
