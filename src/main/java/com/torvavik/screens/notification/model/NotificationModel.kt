/*
 * Holds one notification record, with the trigger and action nested inside it, and gives every
 * field a default so that missing keys still decode.
 */
package com.torvavik.screens.notification.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

/**
 * Gson reads triggeredBy from the key "triggerredBy", while kotlinx.serialization uses the
 * property name.
 */
@Serializable
@Keep
data class NotificationModel(
    val body: String = "",
    val createdAt: Long = 0,
    val id: String = "",
    val title: String = "",
    val receiverUserId: String = "",
    @SerializedName("triggerredBy")
    val triggeredBy: TriggeredBy? = TriggeredBy(),
    val action: NotificationAction = NotificationAction()
)
