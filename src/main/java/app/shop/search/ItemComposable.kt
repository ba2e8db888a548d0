package app.shop.search

import androidx.compose.foundation.lazy.LazyItemScope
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
    : @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    ProductView(
        items[index],
        activity.getAnalytics(),
        activity.getViewModel(),
        activity.title.toString(),
        itemListName = "shop search",
        fragmentManager = activity.supportFragmentManager,
        sharedPref = activity.getSharedPref(),
        onFavoriteToggle = remember(state) { SearchToggleLambda(state) }
    )
}
