/*
 * Holds a card's network, last four digits and id, mappable from JSON keys and passable through a
 * Parcel.
 */
package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Because last4 is an Int, digits 0042 are held as 42.
 */
@Parcelize
@Serializable
data class Card(
    @SerializedName("network") val network: String = "",
    @SerializedName("last4") val last4: Int = 0,
    @SerializedName("_id") val _id: String = "",
) : Parcelable
