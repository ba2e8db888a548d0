/*
 * Holds one notification from a response, with its sender and action nested inside; every property
 * has a default, so absent keys leave empty values.
 */
package com.torvavik.feature_notification.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the key "id" into notificationId; kotlinx serialization keys that field by its
 * property name.
 */
@Keep
@Serializable
data class NotificationDataModel(
    @SerializedName("id")
    val notificationId: String = "",
    val title: String = "",
    val body: String = "",
    val receiverUserId: String = "",
    val triggerredBy: NotificationTriggeredBy = NotificationTriggeredBy(),
    val redirectURL: String = "",
    val action: NotificationAction = NotificationAction(),
    val createdAt: Long = 0
)
