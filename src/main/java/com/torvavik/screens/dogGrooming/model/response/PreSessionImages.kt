/*
 * Holds one session string and a list of photo strings, serializable with kotlinx and parcelable
 * between Android components.
 */
package com.torvavik.screens.dogGrooming.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Empty defaults let either field be absent.
 */
@Serializable
@Keep
@Parcelize
data class PreSessionImages(
    val preDogSession: String= "",
    val dogPhotos: ArrayList<String> = ArrayList(),
) : Parcelable
