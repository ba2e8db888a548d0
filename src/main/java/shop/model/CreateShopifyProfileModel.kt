/*
 * Pairs an id with a Razorpay customer id and a numeric Shopify customer id, each nullable and
 * parcelable.
 */
package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Defaults of empty string and 0 apply only when an argument is omitted, so an explicit null still
 * yields null.
 */
@Parcelize
@Serializable
data class CreateShopifyProfileModel(
    @SerializedName("id")
    val id: String? = "",

    @SerializedName("razorPayCustomerId")
    val razorPayCustomerId: String? = "",

    @SerializedName("shopifyCustomerId")
    val shopifyCustomerId: Long? = 0,
) : Parcelable
