/*
 * Maps a validated discount response to ShopDiscountModel, turning the ISO-8601 end time into
 * epoch milliseconds and always allowing use with rewards points.
 */
package shop.model

import app.util3.AppUtils

fun ValidateDiscountModel.toUiModel(): ShopDiscountModel {
    val endDate = endsAt?.let { dateString ->
        try {
            // An end time that fails to parse is reported and gives a null end date.
            val format =
                java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", java.util.Locale.getDefault())
            format.parse(dateString)?.time // Returns timestamp in ms
        } catch (e: Exception) {
            AppUtils.reportException(e)
            null // Return null if parsing fails
        }
    }
    return ShopDiscountModel(
        discountCode = title,
        discountType = value_type,
        target = target,
        discountValue = value,
        discountCriteria = prerequisite_subtotal_range?.greaterThanOrEqualTo?.toDouble()
            ?: 0.0,
        applicableProductIds = applicableProducts,
        endDate = endDate,
        canUseWithRewardsPoints = true
    )
}
