/*
 * Serializable, shrink-protected notification payload carrying one deep-link type string.
 */
package com.torvavik.notifications

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotifPayloadFirebase(
        val deepLinkType : String = ""
)
