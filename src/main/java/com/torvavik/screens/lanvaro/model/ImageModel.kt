/*
 * Holds an image's name, byte string and format, filled by Gson from same-named keys; Parcelize
 * generates its Parcelable code.
 */
package com.torvavik.screens.lanvaro.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Keep
@Parcelize
data class ImageModel(
    @b_2("name")
    var name: String = "",
    @b_2("byteString")
    var byteString: String = "",
    @b_2("format")
    var format: String = ""
) : Parcelable
