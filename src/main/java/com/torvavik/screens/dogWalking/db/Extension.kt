/*
 * Immutable record of walk counts with a reason and description that is both Parcelable and
 * kotlinx-serializable; the defaults let decoding skip absent fields.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class Extension(
    val automaticWalks: Int = 0,
    val reason: String = "",
    val description: String = "",
    val manualWalks: Int = 0,
    val renewalWalks: Int = 0,
):Parcelable
