/*
 * Appends each non-empty product list emitted by the observed data to the list held in the shared
 * reference. Emissions accumulate, and duplicates are kept.
 */
package app.walking.ui

import androidx.lifecycle.Observer
import shop.model.ShopProductsModel

internal class ListAppendObserver(
    private val target: kotlin.jvm.internal.Ref.ObjectRef<MutableList<ShopProductsModel>>,
) : Observer<List<ShopProductsModel>> {
    override fun onChanged(it: List<ShopProductsModel>) {
        val collection: Collection<ShopProductsModel> = it
        if (!collection.isEmpty()) {
            target.element.addAll(collection)
        }
    }
}
