/*
 * Carries one reply on a ticket, with its text, creation time and private and incoming flags,
 * passable as a Parcelable.
 */
package com.torvavik.screens.settings

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson keys equal the property names, so Gson and kotlinx.serialization read and write the same
 * JSON fields.
 */
@Keep
@Serializable
@Parcelize
data class FreshDeskTicketReplyModel(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("ticketId")
    val ticketId: Long = 0,
    @SerializedName("text")
    val text: String = "",
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("private")
    val private: Boolean = false,
    @SerializedName("incoming")
    val incoming: Boolean = false,
) : Parcelable
