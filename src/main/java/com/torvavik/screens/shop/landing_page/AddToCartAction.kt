/*
 * Handles a tap on a product's add button. When the product has more than one variant, it opens a
 * variant-picker bottom sheet and leaves adding to that sheet. Otherwise it logs an analytics
 * event, bumps the shared click counter and starts the cart add in a coroutine. `clickCount`,
 * `selectedVariant` and `onVisibilityChange` are the same state the activity's add call and the
 * sheet callback work on.
 */
package com.torvavik.screens.shop.landing_page

import android.os.Bundle
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.model.ItemPrice
import shop.model.ShopProductsModel
import app.cart.ProductVariantsBottomSheet

class AddToCartAction(
    private val clickCount: MutableState<Int>,
    private val selectedVariant: MutableState<ItemPrice?>,
    private val activity: GroomingServicesActivity,
    private val product: ShopProductsModel,
    private val onVisibilityChange: (Boolean) -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Null variants count as zero, so a product with no variant list takes the direct-add
        // branch.
        val variantCount = product.variants?.count() ?: 0
        // Only two or more variants need a choice. For example, one variant gives false and the
        // product is added at once.
        val hasMultipleVariants = (variantCount > 1)

        if(hasMultipleVariants) {
            // Let the user pick a variant first; the sheet reports back through its callback
            val sheet = ProductVariantsBottomSheet()
            // The sheet's dismiss callback increments `clickCount` and calls
            // `onVisibilityChange(true)`, so closing the sheet updates the same state the direct
            // branch does.
            sheet.onDismissCallback =
                VariantSheetAddAction(clickCount, onVisibilityChange)
            // The sheet reads the product from its arguments under the "productData" key, so the
            // key must match what the sheet expects.
            val bundle =
                Bundle().apply { putParcelable("productData", product) }
            sheet.arguments = bundle
            activity.supportFragmentManager.beginTransaction()
                .add(sheet, "productVariantsBottomSheet")
                .commit()
        } else {
            // The event is logged only on the direct path. `productVariantId` is null when no
            // variant has been selected.
            activity.analyticsTracker().logEvent(
                "AddProduct_Clicked",
                screenName = "service landing page",
                productName = product.title,
                productType = product.productType.toString(),
                productVariantId = selectedVariant.value?.id,
            )
            // The counter is bumped on the calling thread before the coroutine starts, so the UI
            // sees the click even while the add is pending.
            clickCount.value = clickCount.value + 1

            scope.launch {
                activity.addProductToCart(product, onVisibilityChange, selectedVariant, clickCount)
            }
        }
    }
}
