/*
 * Carries a single tat value, which stays null when absent. It is serializable only, not
 * Parcelable.
 */
package shop.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ShippingEstimation(
    @SerializedName("tat") val tat:Int? = null
)
