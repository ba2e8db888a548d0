/*
 * LiveData observer that clears the error flag on every emission. It replaces the shared results
 * with the new list only when that list is non-empty, so an empty emission leaves the previous
 * results in place.
 */
package app.shop.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import shop.model.ShopProductsModel

internal class ShopListObserver(
    private val searchResults: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<ShopProductsModel>>,
    private val searchError: MutableState<Boolean>,
) : Observer<List<ShopProductsModel>> {
    override fun onChanged(it: List<ShopProductsModel>) {
        searchError.value = false
        if (it.isNotEmpty()) {
            // Clearing before addAll makes this a replacement rather than an append.
            searchResults.element.clear()
            searchResults.element.addAll(it)
        }
    }
}
