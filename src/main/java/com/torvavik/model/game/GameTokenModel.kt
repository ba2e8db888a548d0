package com.torvavik.model.game

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A balance of one of the user's game tokens (coins).
 */
@Keep
@Serializable
@Parcelize
data class GameTokenModel(
    @SerializedName("value")
    val value: Int = 0,
) : Parcelable
