/*
 * Serializable deep-link target naming an entity and its id, both empty by default.
 */
package com.torvavik.notifications

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotifDeepLink(
    val id: String = "",
    val entity: String = ""
)
