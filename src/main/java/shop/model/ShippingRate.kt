/*
 * Carries one shipping option's name, price as text and rate id, mapped from JSON keys and
 * parcelable between Android components.
 */
package shop.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
@Serializable
data class ShippingRate(
    @b_2("name")
    val name: String? = "",
    @b_2("price")
    val price: String? = "",
    @b_2("shopifyShippingRateId")
    val shopifyShippingRateId: Long? = 0,
) : Parcelable
