/*
 * Holds a walk's address, pets, plan, schedule, walkers and walk count in one mutable record that
 * can travel between Android components as a Parcelable and be read or written as JSON.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.torvavik.screens.dogWalking.PetIdNBehaviour
import com.torvavik.screens.dogWalking.WalkAddressModel

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a no-argument instance exists. Only schedule is nullable, so
 * readers must handle both null and an empty list.
 */
@Serializable
@Keep
@Parcelize
data class SeedSession(
    @SerializedName("address")
    var address: WalkAddressModel = WalkAddressModel(),
    @SerializedName("mode")
    var mode: String = "",
    @SerializedName("pets")
    var pets: List<PetIdNBehaviour> = listOf(),
    @SerializedName("phoneNumber")
    var phoneNumber: String = "",
    @SerializedName("planCode")
    var planCode: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("trial")
    var trial: Boolean = false,
    @SerializedName("walkTogether")
    var walkTogether: Boolean = false,
    @SerializedName("schedule")
    var schedule: List<Long>? = listOf(),
    @SerializedName("walkers")
    var walkers: List<String> = listOf(),
    @SerializedName("noOfWalks")
    var noOfWalks: Int = 1
): Parcelable
