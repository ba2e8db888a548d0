/*
 * Holds user profile fields for kotlinx serialization; every property has a default, so a field
 * absent from the input takes its empty, false, null or fresh-address value.
 */
package com.torvavik.model.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UpdateUserModel (
    val id: String = "",
    var address: AddressModel?= AddressModel(),
    var bio: String = "",
    val description: String = "",
    val hasPosted: Boolean = false,
    val hasSharedPetProfile: Boolean = false,
    var name: String = "",
    val onboardComplete: Boolean = false,
    var phoneNumber: String? = null,
    var website: String = "",
    var photoUrl: String = "",
    var email: String? = null,
)
