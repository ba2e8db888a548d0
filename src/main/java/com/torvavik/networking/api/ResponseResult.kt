/*
 * Gson-mapped response envelope whose property names differ from the JSON keys, so the
 * @SerializedName annotations on the backing fields carry the mapping.
 */
package com.torvavik.networking.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseResult<out T>(
    @field:SerializedName("statusCode")
    val code: Int,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("totalCount")
    val numItems: String?,

    @field:SerializedName("status")
    val status: Int,

    @field:SerializedName("data")
    val data: T,

    @field:SerializedName("timestamp")
    var timestamp: Long?,
    @field:SerializedName("coinsEarned")
    val coinsEarned: Int? = 0
)
