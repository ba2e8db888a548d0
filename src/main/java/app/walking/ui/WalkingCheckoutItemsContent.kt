/*
 * Renders one row of a lazy checkout list. It takes the discount at the given index and reads the
 * selected product and the checkout summary through the activity's static helpers. It then hands
 * all three, with a billing action, to the activity's ItemizedBillingRow.
 */
package app.walking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import shop.model.CheckoutSummary
import shop.model.ShopDiscountModel
import shop.model.ShopProductsModel

@Composable
fun LazyItemScope.WalkingCheckoutItemsContent(
    all: List<ShopDiscountModel>,
    activity: WalkingCheckoutActivity,
    productState: MutableState<ShopProductsModel?>,
    summaryState: MutableState<CheckoutSummary?>,
    index: Int
) {
    // The index has to lie within all, or the list lookup fails.
    val discount = all[index]
    val product = WalkingCheckoutActivity.readSelectedProduct(productState)
    val summary = WalkingCheckoutActivity.readCheckoutSummary(summaryState)
    // Falls back to zero when there is no summary or it has no amount
    val amount = summary?.amount ?: 0L
    // A new BillingItemAction is built on every composition of this row.
    activity.ItemizedBillingRow(discount, product, amount, BillingItemAction(activity))
}
