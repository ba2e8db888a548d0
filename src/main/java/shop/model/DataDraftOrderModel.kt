/*
 * Holds a draft order's discount, line items, note, shipping details, subtotal and flags as one
 * value, which Gson maps by the listed keys, kotlinx serialization can encode, and Parcelize lets
 * Android pass between components.
 */
package shop.model

import android.os.Parcel
import android.os.Parcelable
import app.entity.LineItemEntity
import com.google.gson.annotations.SerializedName
import com.torvavik.model.user.AddressModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every nullable field defaults to an empty or zero value except subscriptionId, which starts
 * null; only subscriptionId and isExtend are var, so they can be set after construction.
 */
@Serializable
@Parcelize
data class DataDraftOrderModel(
    @SerializedName("appliedDiscount")
    val appliedDiscount: AppliedDiscountModel? = AppliedDiscountModel(),
    @SerializedName("lineItems")
    val lineItems: List<LineItemEntity>? = emptyList(),
    @SerializedName("note")
    val note: String? = "",
    @SerializedName("shippingName")
    val shippingName: String? = "",
    @SerializedName("shippingAddress")
    val shippingAddress: AddressModel? = AddressModel(),
    @SerializedName("shippingPhoneNumber")
    val shippingPhoneNumber: String? = "",
    @SerializedName("subTotal")
    val subTotal: Double? = 0.0,
    @SerializedName("isCoinsUsed")
    val isCoinsUsed: Boolean = false,
    @SerializedName("subscriptionId")
    var subscriptionId: String? = null,
    @SerializedName("isExtend")
    var isExtend: Boolean = false
): Parcelable
