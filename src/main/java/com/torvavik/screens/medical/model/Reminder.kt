/*
 * A serializable reminder record; every field has a default, so input missing a key still decodes.
 */
package com.torvavik.screens.medical.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Reminder(
        val dateTime: Long = 0,
        val frequency: String = "",
        val id: String = "",
        val name: String = "",
        val petId: String = "",
        val rootReminderId: String = ""
)
