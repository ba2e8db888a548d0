/*
 * Holds one walker's profile as an immutable value that kotlinx.serialization can encode and
 * Android can pass as a Parcelable.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so serialized input may omit any field and the no-argument
 * constructor yields an empty profile.
 */
@Serializable
@Keep
@Parcelize
data class WalkerProfile(
    val birthDate: Long = 0,
    val createdAt: Long = 0,
    val hubAssigned: HubAssigned = HubAssigned(),
    val id: String = "",
    val name: String = "",
    val phoneNumber: String = "",
    val status: String = "",
    val walkingSessionsCount: Int = 0,
    val photoUrl: String = "",
    val rating: Rating = Rating()
): Parcelable
