/*
 * Lazy-list item renderer for learn search results: takes the product at the given index and draws
 * it as a product card wired to the search activity's analytics, shop view model, fragment manager
 * and shared preferences, tagged with the "learn search" source.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.button.ProductView
import com.torvavik.screens.shop.ShopViewModel
import shop.model.ShopProductsModel

class SearchLearnItemContent(
    private val items: List<ShopProductsModel>,
    private val activity: SearchLearnActivity,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The lazy list's item count must match items, or this throws.
        val modelItem = items[index]
        // The cast throws ClassCastException if the lazy value is not a ShopViewModel. Cart
        // updates are ignored.
        ProductView(
            data = modelItem,
            analytics = activity.analytics,
            shopViewModel = activity.shopViewModelLazy.value as ShopViewModel,
            source = "learn search",
            fragManager = activity.supportFragmentManager,
            sharedPrefManager = activity.sharedPref,
            onCartUpdated = BooleanNoOpLambda,
        )
    }
}
