/*
 * Carries a partner's profile for kotlinx.serialization and Android Parcelable passing; every
 * property has a default, so fields missing from decoded input become zero, empty strings or
 * default nested objects.
 */
package com.torvavik.screens.dogGrooming.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.screens.dogWalking.db.HubAssigned
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class PartnerProfile(
    val birthDate: Long = 0,
    val createdAt: Long = 0,
    val hubAssigned: HubAssigned = HubAssigned(),
    val id: String = "",
    val name: String = "",
    val phoneNumber: String = "",
    val status: String = "",
    val partnerSessionsCount: Int = 0,
    val photoUrl: String = "",
    val rating: Rating = Rating()
) : Parcelable
