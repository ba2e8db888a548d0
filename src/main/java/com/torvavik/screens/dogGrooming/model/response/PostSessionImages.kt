/*
 * Carries one session string and two photo string lists, usable with kotlinx serialization and as
 * an Android Parcelable.
 */
package com.torvavik.screens.dogGrooming.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty, so absent keys still decode.
 */
@Serializable
@Keep
@Parcelize
data class PostSessionImages(
    val postDogSession: String= "",
    val dogPhotos: ArrayList<String>  = ArrayList(),
    val postCleanUpPhotos: ArrayList<String> = ArrayList()
) : Parcelable
