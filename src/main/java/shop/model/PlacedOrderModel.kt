/*
 * Holds one placed order as an immutable data class that kotlinx.serialization can encode, Gson
 * can read or write, and Android can pass between components as a Parcelable. Line items, payment,
 * shipping and discount each use their own model types.
 */
package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torvavik.model.user.AddressModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so a missing JSON key keeps its default while an
 * explicit JSON null still gives null. Only shipment defaults to null. Each Gson key equals its
 * property name, so both libraries read the same JSON. The fixed serial name keeps the encoded
 * type name the same even if the class moves to another package.
 */
@Serializable
@SerialName("com.torvavik.screens.shop.model.PlacedOrderModel")
@Parcelize
data class PlacedOrderModel(
    @SerializedName("amount")
    val amount: Double? = 0.0,
    @SerializedName("appliedDiscount")
    val appliedDiscount: AppliedDiscountModel? = AppliedDiscountModel(),
    @SerializedName("createdAt")
    val createdAt: Long? = 0,
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("lineItems")
    val lineItems: List<LineItem>? = listOf(),
    @SerializedName("note")
    val note: String? = "",
    @SerializedName("paymentId")
    val paymentId: PaymentId? = PaymentId(),
    @SerializedName("razorPayOrderId")
    val razorPayOrderId: String? = "",
    @SerializedName("shippingName")
    val shippingName: String? = "",
    @SerializedName("shippingAddress")
    val shippingAddress: AddressModel? = AddressModel(),
    @SerializedName("shippingPhoneNumber")
    val shippingPhoneNumber: String? = "",
    @SerializedName("shippingRate")
    val shippingRate: ShippingRateInt? = ShippingRateInt(),
    @SerializedName("shopifyDraftId")
    val shopifyDraftId: Long? = 0,
    @SerializedName("shopifyOrderId")
    val shopifyOrderId: Long? = 0,
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("userId")
    val userId: String? = "",
    @SerializedName("vpa")
    val vpa: String? = "",
    @SerializedName("shipment")
    val shipment: ShipmentModel? = null,
    @SerializedName("isCoinsDebitted")
    val isCoinsDebitted: Boolean? = false,
    @SerializedName("appliedCoins")
    val appliedCoins: Int? = 0,
    @SerializedName("refundStatus")
    val refundStatus: String? = "",
    @SerializedName("refundArn")
    val refundArn: String? = ""
) : Parcelable
