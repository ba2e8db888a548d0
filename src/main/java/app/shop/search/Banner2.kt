/*
 * Describes one banner entry as received from a shop API, readable by both Gson and
 * kotlinx.serialization, and passable between Android components as a Parcelable.
 */
package app.shop.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value or is nullable, so kotlinx.serialization fails on input that
 * lacks any of these keys.
 */
@Serializable
@SerialName("com.torvavik.screens.shop.newShopApiModel.Banner")
@Parcelize
data class Banner2(
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("id")
    val id: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("isVisible")
    val isVisible: Boolean,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("redirectUrl")
    val redirectUrl: String,
    @SerializedName("smallVersionImageUrl")
    val smallVersionImageUrl: String,
    @SerializedName("type")
    val type: String
): Parcelable
