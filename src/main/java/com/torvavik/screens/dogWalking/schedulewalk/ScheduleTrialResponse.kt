/*
 * Holds the trial walk scheduling payload, with Gson mapping each property by its serialized name.
 * Defaults keep every property non-null except address, and the class can be passed between
 * Android components as a Parcelable.
 */
package com.torvavik.screens.dogWalking.schedulewalk

import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.screens.dogWalking.PetIdNBehaviour
import com.torvavik.screens.dogWalking.WalkAddressModel
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep stops code shrinking from renaming the properties whose names Gson relies on, and Parcelize
 * generates the parcel code.
 */
@Keep
@Parcelize
data class ScheduleTrialResponse(
    @b_2("address") var address: WalkAddressModel? = WalkAddressModel(),
    @b_2("mode") var mode: String = "",
    @b_2("pets") var pets: ArrayList<PetIdNBehaviour> = ArrayList(),
    @b_2("phoneNumber") var phoneNumber: String = "",
    @b_2("plan") var plan: String = "",
    @b_2("schedule") var schedule: ArrayList<Long> = ArrayList(),
    @b_2("status") var status: String = "",
    @b_2("trial") var trial: Boolean = true,
    @b_2("walkTogether") var walkTogether: Boolean = true,
    @b_2("walkers") var walkers: ArrayList<String> = ArrayList()
) : Parcelable
