/*
 * Carries one subscription id, read from the JSON key subscriptionId with an empty default, as a
 * Parcelable and serializable value.
 */
package com.torvavik.screens.dogGrooming.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable as i_2
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@i_2
@Keep
@Parcelize
data class GroomingSubSession(
    @b_2("subscriptionId")
    val subscriptionId: String = ""
) : Parcelable
