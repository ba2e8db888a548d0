/*
 * Wraps the single string that Gson maps from a response's data field.
 */
package com.torvavik.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GPTResponse(
        @SerializedName("data") val data: String
)
