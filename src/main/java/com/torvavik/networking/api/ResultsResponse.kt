/*
 * Gson-mapped envelope whose data key holds a Data wrapper around the generic payload, beside
 * status and timestamp.
 */
package com.torvavik.networking.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResultsResponse<T>(
    @field:SerializedName("statusCode")
    val code: Int,

    @field:SerializedName("message")
    val message: Any?,

    @field:SerializedName("totalCount")
    val numItems: Int?,

    @field:SerializedName("status")
    val status: Int,

    @field:SerializedName("data")
    val data: Data<T>,

    @field:SerializedName("timestamp")
    var timestamp: Long?
)
