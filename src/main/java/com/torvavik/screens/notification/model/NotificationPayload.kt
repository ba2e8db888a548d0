/*
 * Carries a notification's creator, post and type string. The fields are mutable and start as null
 * or an empty string, so any key missing from the JSON keeps that value.
 */
package com.torvavik.screens.notification.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.torvavik.screens.lanvaro.model.PostContentModel
import com.torvavik.screens.lanvaro.model.UserDTO

@Keep
data class NotificationPayload(
    @SerializedName("createdBy")
    var createdBy: UserDTO?= null,
    @SerializedName("post")
    var post: PostContentModel?= null,
    @SerializedName("type")
    var type: String = "",
)
