package app.shop.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity
import shop.model.ShopProductsModel
import app.compose.button.ProductView

// Item content of the product list on the shop search screen
fun ItemComposable(items : List<ShopProductsModel>,
                   activity : SearchShopActivity,
                   state: MutableState<Boolean>)
    : @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    ProductView(
        items[index],
        activity.analytics,
        activity.viewModel,
        activity.title.toString(),
        openSource = "shop search",
        fragManager = activity.supportFragmentManager,
        sharedPrefManager = activity.sharedPref,
        onCartUpdated = remember(state) { SearchToggleLambda(state) }
    )
}
