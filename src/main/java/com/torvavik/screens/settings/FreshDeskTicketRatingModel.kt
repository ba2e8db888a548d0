/*
 * Carries one ticket's rating and feedback text, passable as a Parcelable and encodable by
 * kotlinx.serialization; every field has a default.
 */
package com.torvavik.screens.settings

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class FreshDeskTicketRatingModel(
    val id: Long = 0,
    val ticketId: Long = 0,
    val rating: Int = 102,
    val feedback: String = "",
) : Parcelable
