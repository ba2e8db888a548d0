/*
 * Renders one recommended product inside a lazy list. invoke takes the item scope and an index,
 * looks up the product at that index and shows it with ProductView. The view is wired to the
 * page's analytics, view model, fragment manager and shared preferences.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.compose.button.ProductView
import com.torvavik.screens.shop.LaunchToggleAction
import com.torvavik.screens.shop.ShopifyProductPage
import shop.model.ShopProductsModel
import kotlinx.coroutines.CoroutineScope

class RecommendedProductItem(
    private val items: List<ShopProductsModel>,
    private val page: ShopifyProductPage,
    private val scope: CoroutineScope,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    fun invoke(item: LazyItemScope, index: Int) {
        // The page title serves as both source and open source, and cart updates go to a
        // LaunchToggleAction built over the given scope and visibleState.
        ProductView(
            data = items[index],
            analytics = page.analytics,
            shopViewModel = page.shopViewModel(),
            source = page.title.toString(),
            productClickedType = "RecommendedProduct_Clicked",
            openSource = page.title.toString(),
            fragManager = page.supportFragmentManager,
            sharedPrefManager = page.sharedPref,
            onCartUpdated = LaunchToggleAction(scope, visibleState),
        )
    }
}
