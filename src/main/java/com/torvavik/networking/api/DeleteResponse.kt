/*
 * Response body for kotlinx.serialization with status code, message and optional coin data;
 * defaults fill absent keys.
 */
package com.torvavik.networking.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DeleteResponse(
    val statusCode: Int = 0,
    val message: String = "",
    val data:MyData? = null
)
