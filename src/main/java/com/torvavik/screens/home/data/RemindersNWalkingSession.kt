/*
 * Pairs child reminders with walking sessions in one Parcelable value whose JSON keys Gson maps
 * through SerializedName.
 */
package com.torvavik.screens.home.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torvavik.model.health.RemindersModel
import kotlinx.parcelize.Parcelize

/**
 * Both fields are mutable and default to empty values.
 */
@Keep
@Parcelize
data class RemindersNWalkingSession(
    @SerializedName("childReminders")
    var childReminders: List<RemindersModel> = emptyList(),
    @SerializedName("walkingSessions")
    var walkingSessions: WalkResponsePd = WalkResponsePd()
):Parcelable
