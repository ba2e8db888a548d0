/*
 * Carries a discount-validation response that Gson reads from snake_case keys and that can pass
 * between screens as a Parcelable; toUiModel converts it to ShopDiscountModel.
 */
package shop.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as b_2

@Serializable
@Parcelize
data class ValidateDiscountModel(
    @b_2("title")
    val title: String? = "",
    @b_2("id")
    val id: Long? = 0,
    @b_2("value_type")
    val value_type: String? = "",
    @b_2("value")
    val value: Double? = 0.0,
    @b_2("prerequisite_subtotal_range")
    val prerequisite_subtotal_range: PrerequisiteSubtotalRange? = PrerequisiteSubtotalRange(),
    @b_2("ends_at")
    val endsAt: String?=null,
    @b_2("target_selection")
    val target: String ="",
    @b_2("entitled_product_ids")
    val applicableProducts: List<Long> = emptyList()
) : Parcelable
