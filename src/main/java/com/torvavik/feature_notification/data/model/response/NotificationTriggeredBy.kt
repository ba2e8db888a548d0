/*
 * Describes who triggered a notification; each field defaults to an empty string when its key is
 * absent.
 */
package com.torvavik.feature_notification.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson maps the keys name, type, photoUrl and id onto these properties; kotlinx serialization uses
 * the property names.
 */
@Keep
@Serializable
data class NotificationTriggeredBy(
    @SerializedName("name")
    val senderName: String = "",
    @SerializedName("type")
    val senderType: String = "",
    @SerializedName("photoUrl")
    val senderPhotoUrl: String = "",
    @SerializedName("id")
    val senderId: String = ""
)
