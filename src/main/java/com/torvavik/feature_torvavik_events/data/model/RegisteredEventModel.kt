/*
 * Holds one user's registration for an event, with its timestamps and the event itself, and can be
 * serialized and passed between Android components as a Parcelable.
 */
package com.torvavik.feature_torvavik_events.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.model.home.EventModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class RegisteredEventModel(
    val eventId: String = "",
    val userId: String = "",
    val createdAt:Long = 0L,
    val updatedAt: Long = 0L,
    val attendedAt: Long = 0L,
    val event: EventModel = EventModel()
):Parcelable
