/*
 * Fills the search result grid's LazyGridScope from a product list fixed at construction. An empty
 * list shows a single NullResultLambda item, and otherwise there is one cell per product.
 */
package app.shop.search

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity
import app.shop.search.ItemComposable
import app.shop.search.NullResultLambda
import app.shop.search.IndexedItemLambda
import shop.model.ShopProductsModel
import androidx.compose.runtime.MutableState

class SuggestedGridBuilder(
    private val searchQueryState: MutableState<Boolean>,
    private val searchShopActivity: SearchShopActivity,
    private val shopProductsModel: List<ShopProductsModel>
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // With an empty list exactly one item is added, so the grid never renders blank.
        if (shopProductsModel.isEmpty()) {
            lazyGridScope.item {
                NullResultLambda()
            }
        } else {
            // The same kind of NullResultLambda is passed in here even on the non-empty path,
            // together with the products.
            val indexedItemLambda = IndexedItemLambda(
                shopProductsModel,
                NullResultLambda()
            )

            val itemComposable = ItemComposable(
                shopProductsModel,
                searchShopActivity,
                searchQueryState
            )

            // count equals the list size, so indices 0 to size−1 map to products; for example, 4
            // products give 4 cells. The per-index content type comes from indexedItemLambda.
            lazyGridScope.items(
                count = shopProductsModel.size,
                contentType = indexedItemLambda,
                itemContent = itemComposable
            )
        }
    }
}
