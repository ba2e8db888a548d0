package com.torvavik.screens.dogWalking

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A pet booked on a walk: its id and the behaviour tags the walker should know about.
 */
@Serializable
@Keep
@Parcelize
data class PetIdNBehaviour(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("behaviour")
    var behaviour: List<String> = listOf()
) : Parcelable
