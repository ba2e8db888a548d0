package com.torvavik.model.game

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The event that a token transaction came from; its description is shown in place of the
 * transaction's own when present.
 */
@Keep
@Serializable
@Parcelize
data class TokenEvent(
    @SerializedName("_id")
    val id: String = "",
    val description: String? = null,
) : Parcelable
