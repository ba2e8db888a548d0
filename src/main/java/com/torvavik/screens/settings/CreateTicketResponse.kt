/*
 * Holds a ticket's fields as one immutable value that kotlinx.serialization can decode and Android
 * can pass as a Parcelable.
 */
package com.torvavik.screens.settings

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent keys; createdAt and updatedAt then
 * read 0 rather than null, and status reads 2.
 */
@Keep
@Serializable
@Parcelize
data class CreateTicketResponse(
    val customFields: FreshdeskTicketCustomFieldModel? = null,
    val id: Long? = null,
    val priority: Int = 0,
    val subject: String? = null,
    val type: String? = null,
    val createdAt: Long? = 0,
    val updatedAt: Long? = 0,
    val description: String? = null,
    val status: Int? = 2,
) : Parcelable
