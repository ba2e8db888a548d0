/*
 * Opens the product detail screen for one product, passing its id and type as intent extras.
 */
package com.torvavik.screens.shop.landing_page

import android.content.Intent
import com.torvavik.screens.shop.ShopifyProductPage
import shop.model.ShopProductsModel

class OpenProductPageAction(
    private val activity: WalkingServicesActivity,
    private val product: ShopProductsModel,
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, ShopifyProductPage::class.java).apply {
                // A null id or type is replaced with a non-null fallback, so each extra is always
                // a String.
                putExtra("productId", product.id ?: "")
                putExtra("productType", product.productType ?: "")
            },
        )
    }
}
