/*
 * Fills the orders lazy list with a header item, one row per entry of orderResponseList, and a
 * trailing spacer item. The header and the row renderer get the fragment and the shared
 * MutableState holders passed in here. The list is read once for each invocation.
 */
package app.shop.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import shop.model.ShopProductsModel
import app.shop.search.ShopResponseList
import com.torvavik.model.game.GameTokenModel
import com.torvavik.screens.dogWalking.db.LatestPlansModel

class LatestPlansListContent(
    val fragment: ShopOrdersListFragment,
    val gameTokenModel: MutableState<GameTokenModel>,
    val hasActiveCart: MutableState<Int>,
    val hideViews: ManagedActivityResultLauncher<String, Boolean>,
    val keyword: MutableState<String>,
    val latestPlansModel: MutableState<LatestPlansModel>,
    val orderResponseList: MutableState<ShopResponseList>,
    val isLoading: MutableState<Boolean>,
    val localSearchJob: MutableState<List<ShopProductsModel>>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val header = ShopHeaderItem(fragment, gameTokenModel, hasActiveCart, hideViews, keyword, latestPlansModel)
        // Items appear in the order they are added, so the header stays first and the spacer last.
        lazyListScope.item(null, null) { header(this) }
        // The row count and the renderer share this one list, so they agree on its size even if
        // orderResponseList changes afterwards.
        val list = orderResponseList.value
        val size = list.size
        val contentType = IndexedDataLambda(list, NullOutputFunction)
        // The key is null, so rows are keyed by position. contentType comes from IndexedDataLambda
        // over the same list.
        lazyListScope.items(
            size,
            null,
            contentType,
            AddressListItemRenderer(list, fragment, isLoading, localSearchJob).let { content -> { index: Int -> content(this, index) } }
        )
        lazyListScope.item(null, null, ShopComposables4.spacerItemLambda)
    }
}
