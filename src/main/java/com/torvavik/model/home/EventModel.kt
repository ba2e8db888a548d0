/*
 * Models one event's data as a value that can be written into a Parcel through Parcelize and
 * turned into or read from JSON.
 */
package com.torvavik.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torvavik.model.user.CreatedBy
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a no-argument constructor exists; mode falls back to "OTHER"
 * and isVisible to true. subscribers is a MutableList, so a copy made with copy() shares that list
 * with the original.
 */
@Serializable
@Parcelize
@Keep
data class EventModel(
    val id: String = "",
    val eventDateTime: Long = 0,
    val eventEndDateTime: Long = 0,
    val expertId: CreatedBy? = CreatedBy(),
    val imageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val priority: Int = 0,
    val isLive: Boolean = false,
    val eventUrl: String = "",
    val isVisible: Boolean = true,
    val subscribers: MutableList<Subscribers> = mutableListOf(),
    val mode: String = "OTHER",
    val slug: String = "",
    val shopUrl: String = "",
    @SerializedName("chatGroupId")
    val chatGroupId: String = "",
    @SerializedName("location")
    val location: LocationEvent = LocationEvent(),
    val productId: Long = 0L,
) : Parcelable
