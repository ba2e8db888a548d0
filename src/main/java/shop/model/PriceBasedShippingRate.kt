package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amounts stay strings, and only price is public. The serial name keeps the com.torvavik package
 * path, so moving this file does not change the serialized type name.
 */
@Serializable
@SerialName("com.torvavik.screens.shop.model.PriceBasedShippingRate")
@Parcelize
data class PriceBasedShippingRate(

    @SerializedName("id"                     ) private val id                  : Long?     = 0L,
    @SerializedName("max_order_subtotal"     ) private val max_order_subtotal  : String?  = null,
    @SerializedName("min_order_subtotal"     ) private val min_order_subtotal  : String?  = null,
    @SerializedName("name"                   ) private val name                : String?   = "",
    @SerializedName("price"                  ) val price                       : String?   = "0.00",
    @SerializedName("shipping_zone_id"       ) private val shipping_zone_id    : Long?     = 0L

    ) : Parcelable
