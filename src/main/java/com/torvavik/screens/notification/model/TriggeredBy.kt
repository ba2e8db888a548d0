/*
 * Identifies what triggered a notification by name, photo URL, type and id, each defaulting to
 * empty.
 */
package com.torvavik.screens.notification.model

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TriggeredBy(
    val name: String = "",
    val photoUrl: String = "",
    val type: String = "",
    val id: String = "",
)
