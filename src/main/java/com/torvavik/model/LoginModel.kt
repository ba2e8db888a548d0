/*
 * Gson-mapped token data: access token, token type and a Long expiry, each null if its key is
 * absent.
 */
package com.torvavik.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LoginModel(
        @SerializedName("accessToken")
        val accessToken: String?,
        @SerializedName("tokenType")
        val tokenType: String?,
        @SerializedName("expiry")
        val expiry: Long?
)
