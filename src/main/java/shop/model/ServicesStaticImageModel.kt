/*
 * Pairs a light-theme and a dark-theme drawable resource id with a title and a type string. Both
 * images default to default_bg.
 */
package shop.model

import android.os.Parcelable
import com.app.sploot.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Drawable ids are generated integers, so stored values fit only the build that wrote them.
 */
@Serializable
@SerialName("com.torvavik.screens.shop.model.ServicesStaticImageModel")
@Parcelize
data class ServicesStaticImageModel(
    @SerializedName("light") val light: Int = R.drawable.default_bg,
    @SerializedName("dark") val dark: Int = R.drawable.default_bg,
    @SerializedName("title") val title: String = "",
    @SerializedName("type") val type: String = ""
) : Parcelable
