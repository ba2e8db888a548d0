/*
 * Holds the access token Gson maps from the access_token field, possibly null.
 */
package com.torvavik.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GoogleAuthModel(
        @SerializedName("access_token") val accessToken: String?
)
