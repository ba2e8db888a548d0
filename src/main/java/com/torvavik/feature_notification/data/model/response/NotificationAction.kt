/*
 * A serializable notification action in which every field has a default, so absent keys decode as
 * a reminder with empty strings.
 */
package com.torvavik.feature_notification.data.model.response

import androidx.annotation.Keep
import app.notification2.NotificationType
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NotificationAction(
    val type:NotificationType = NotificationType.REMINDER,
    val url:String = "",
    val parent:String = ""
)
