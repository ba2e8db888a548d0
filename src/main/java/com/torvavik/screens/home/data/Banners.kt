/*
 * Wraps a banner list for kotlinx serialization and for passing in a Parcel.
 */
package com.torvavik.screens.home.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A missing banner list decodes as an empty list.
 */
@Serializable
@Keep
@Parcelize
data class Banners(
    val banner: List<Banner> = listOf(),
):Parcelable
