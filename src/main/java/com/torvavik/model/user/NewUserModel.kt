/*
 * Holds one user's profile, including pets, posts, subscription offers, banners and notification
 * settings, as an immutable data class that kotlinx.serialization can decode and Android can pass
 * between components as a Parcelable. Because every property has a default, a decoded record that
 * lacks a field still builds an instance.
 */
package com.torvavik.model.user

import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.screens.home.data.Banner
import discount.model.SubscriptionOffers
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing this class. Only petProfiles is a var, so pet profiles
 * can be reassigned without copy(). Several nullable strings default to an empty string rather
 * than null, so code reading them must handle both.
 */
@Keep
@Serializable
@Parcelize
data class NewUserModel(
    val address: AddressModel? = null,
    val bio: String? = "",
    val bookmarkedPosts: List<String> = listOf(),
    val createdAt: Long = 0,
    val description: String? = "",
    val email: String? = null,
    val hasSharedPetProfile: Boolean = false,
    val hasPosted: Boolean = false,
    val id: String = "",
    val isDeleted: Boolean = false,
    val likedPosts: List<String> = listOf(),
    val modifiedAt: Long = 0,
    val name: String = "",
    val onboardComplete: Boolean = false,
    var petProfiles: List<NewPetModel> = listOf(),
    val phoneNumber: String = "",
    val photoUrl: String? = "",
    val socialType: String = "",
    val status: Int = 0,
    val type: String = "USER",
    val unsubscribeToEmail: Boolean = false,
    val website: String? = "",
    val zentaTiaProgress: Int = 0,
    val subscriptionOffers: List<SubscriptionOffers>? = null,
    val banner: List<Banner> = listOf(),
    val hub: HubModel = HubModel(),
    val referralCode: String = "",
    val userNotificationPreferences: UserNotificationPreferences? = UserNotificationPreferences()
) : Parcelable
