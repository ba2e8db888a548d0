/*
 * Acts as a no-argument click callback that opens a product-variant bottom sheet through the
 * activity's fragment manager. It passes the product in the sheet's arguments and sets a close
 * action built from the selection state and the visibility callback.
 */
package com.torvavik.screens.shop.landing_page

import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.cart.ProductVariantsBottomSheet
import shop.model.ShopProductsModel

class VariantSheetAction(
    private val product: ShopProductsModel,
    private val activity: GroomingServicesActivity,
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val selectedIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke(): Unit {
        // A null variants list counts as 0, so products with zero or one variant open nothing.
        if ((product.variants?.size ?: 0) > 1) {
            val bottomSheet = ProductVariantsBottomSheet()

            bottomSheet.onDismissCallback = VariantSheetCloseAction(
                clickCount = selectedIndex,
                onVisibilityChange = onVisibilityChanged
            )

            val bundle = Bundle()
            bundle.putParcelable("productData", product)
            bottomSheet.arguments = bundle
            activity.supportFragmentManager.beginTransaction()
                .add(0, bottomSheet, "productVariantsBottomSheet")
                .commit()
        }
    }
}
