/*
 * Lifecycle observer that copies each emitted product list into a Compose MutableState, so
 * composables reading that state see the new list.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import shop.model.ShopProductsModel

class ListLiveDataObserver(
    private val listState: MutableState<List<ShopProductsModel>>
) : Observer<List<ShopProductsModel>> {
    override fun onChanged(products: List<ShopProductsModel>) {
        listState.value = products
    }
}
