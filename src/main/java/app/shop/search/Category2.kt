/*
 * Describes one shop category as received from an API, readable by both Gson and
 * kotlinx.serialization, and passable as a Parcelable, with every field optional in the input.
 */
package app.shop.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys take the defaults below, so an empty object gives a category with blank strings,
 * priority 0, null darkModeInt and lightModeInt, and keyword food.
 */
@Serializable
@SerialName("com.torvavik.screens.shop.newShopApiModel.Category")
@Parcelize
data class Category2(
    @SerializedName("darkModeImg")
    val darkModeImg: String = "",
    @SerializedName("img")
    val img: String = "",
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("darkModeInt")
    val darkModeInt: Int? = null,
    @SerializedName("lightModeInt")
    val lightModeInt: Int? = null,
    @SerializedName("keyword")
    val keyword: String = "food"
): Parcelable
