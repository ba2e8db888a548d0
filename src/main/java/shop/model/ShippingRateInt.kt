/*
 * Carries one shipping option's name, numeric price and rate id, and every field is nullable,
 * defaulting to empty text or zero.
 */
package shop.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
@Serializable
data class ShippingRateInt(
    @b_2("name")
    val name: String? = "",
    @b_2("price")
    val price: Double? = 0.0,
    @b_2("shopifyShippingRateId")
    val shopifyShippingRateId: Long? = 0,
) : Parcelable
