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
        val modelItem = items[index]
        // The cast throws ClassCastException if the lazy value is not a ShopViewModel. The
        // activity title is passed as listSize, and address-sheet requests are ignored.
        ProductView(
            model = modelItem,
            analytics = activity.analytics,
            viewModel = activity.shopViewModelLazy.value as ShopViewModel,
            listSize = activity.title.toString(),
            source = "learn search",
            fragmentManager = activity.supportFragmentManager,
            sharedPref = activity.sharedPref,
            openAddressesSheet = BooleanNoOpLambda,
        )
    }
}
