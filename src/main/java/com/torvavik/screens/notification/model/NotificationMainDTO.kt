/*
 * Gson model whose body, title and payload map to same-named JSON keys, staying null when absent.
 */
package com.torvavik.screens.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class NotificationMainDTO(
    @JsonKey("body") var body: String? = null,
    @JsonKey("title") var title: String? = null,
    @JsonKey("payload") var payload: NotificationPayload? = null
)
