/*
 * Holds one scheduled walk as parsed from JSON by Gson, with each field bound to its key through
 * SerializedName (imported as b_2). @Parcelize makes the whole record Parcelable, nested user,
 * walker, pet and feedback objects included, so it can be passed between Android components. @Keep
 * stops shrinking tools from removing or renaming the class.
 */
package com.torvavik.screens.dogWalking.datamodel

import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.dogWalking.WalkerFeedback
import com.torvavik.screens.dogWalking.db.LatLong
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson can use. A missing
 * key then keeps its default: 0 for timestamps, true for isWalkerUnassigned, "SELF" for mode, and
 * null for otpForTrial and currentRequest. Fields declared var can be changed after parsing.
 */
@Keep
@Parcelize
data class ScheduledWalksResponse(

    @b_2("createdAt")
    val createdAt: Long = 0,

    @b_2("cancelledAt")
    val cancelledAt: Long = 0,

    @b_2("walkRescheduledAt")
    val walkRescheduledAt: Long = 0,


    @b_2("trial")
    val trial: Boolean = false,

    @b_2("id")
    val id: String = "",

    @b_2("subscriptionId")
    val subscriptionId: String = "",

    @b_2("scheduledAt")
    val scheduledAt: Long = 0,

    @b_2("user")
    val user: UserOnlyDetails = UserOnlyDetails(),

    @b_2("walker")
    val walker: Walker = Walker(),

    @b_2("walkerUnAssignedAt")
    val walkerUnAssignedAt: Long = 0,

    @b_2("isWalkerUnassigned")
    val isWalkerUnassigned: Boolean = true,

    @b_2("distance")
    var distance: Int = 0,

    @b_2("snapshotUrl")
    var snapshotUrl: String = "",


    @b_2("pathCoords")
    var pathCoords: List<LatLong> = emptyList(),

    @b_2("mode")
    var mode: String = "SELF",

    @b_2("startTime")
    var startTime: Long = 0,

    @b_2("endTime")
    var endTime: Long = 0,

    @b_2("pets")
    var pets: ArrayList<NewPetModel> = arrayListOf(),

    @b_2("petIds")
    var petIds: ArrayList<String> = arrayListOf(),

    @b_2("status")
    var status: String = "",


    @b_2("feedback")
    var feedback: WalkerFeedback = WalkerFeedback(),

    @b_2("slotDuration")
    var slotDuration: Long = 0,

    @b_2("otpForTrial")
    var otpForTrial: Int? = null,

    @b_2("currentRequest")
    var currentRequest: CurrentRequestModel? = null

) : Parcelable
