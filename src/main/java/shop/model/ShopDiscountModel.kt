package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A discount offered to the user, as listed by the discounts endpoint and as mapped from a
 * validated code by ValidateDiscountModel.toUiModel().
 */
@Serializable
@Parcelize
data class ShopDiscountModel(
    @SerializedName("discountCode")
    val discountCode: String? = "",
    @SerializedName("discountType")
    val discountType: String? = "",
    @SerializedName("target")
    val target: String? = "",
    @SerializedName("discountValue")
    val discountValue: Double? = 0.0,
    @SerializedName("discountCriteria")
    val discountCriteria: Double? = 0.0,
    @SerializedName("applicableProductIds")
    val applicableProductIds: List<Long>? = emptyList(),
    @SerializedName("endDate")
    val endDate: Long? = null,
    @SerializedName("canUseWithRewardsPoints")
    val canUseWithRewardsPoints: Boolean? = true
) : Parcelable
