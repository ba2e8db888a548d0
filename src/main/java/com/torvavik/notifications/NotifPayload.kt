/*
 * Serializable notification payload pairing an action with a deep link, each an empty instance by
 * default.
 */
package com.torvavik.notifications

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotifPayload(
    val action: NotifAction = NotifAction(),
    val deeplink: NotifDeepLink = NotifDeepLink()
)
