/*
 * Describes a user and their pet, read from JSON by Gson and passed between Android components as
 * a Parcelable.
 */
package com.torvavik.screens.lanvaro.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Keep
@Parcelize
data class UserDTO(
    @b_2("userId")
    var userId: Int = 0,
    @b_2("name")
    var name: String= "",
    @b_2("createdAt")
    var createdAt:String? = "",
    @b_2("imageUrl")
    var imageUrl:String? = "",
    @b_2("petName")
    var petName: String ="",
    @b_2("petBreed")
    var petBreed: String = "",
    @b_2("type")
    var type: String = ""
): Parcelable
