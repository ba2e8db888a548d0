/*
 * Refills the shared product and category lists when a product list arrives, then picks the
 * selected category. Both lists are cleared first. Products come from the incoming value, while
 * categories come from products.allCategories, and loading is switched off. The lists live in
 * Ref.ObjectRef holders, so the observer mutates the same list objects its creator reads.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import catalog.CatalogItem
import kotlin.jvm.internal.Ref
import shopmodels.ProductDetails

class ProductListObserver(
    private val loadingState: MutableState<Boolean>,
    private val selectedVariant: MutableState<CatalogItem>,
    private val products: AllProducts,
    private val productResults: Ref.ObjectRef<SnapshotStateList<ProductDetails>>,
    private val filteredResults: Ref.ObjectRef<SnapshotStateList<CatalogItem>>
) : Observer<List<ProductDetails>> {
    override fun onChanged(value: List<ProductDetails>) {
        productResults.element.clear()
        filteredResults.element.clear()
        productResults.element.addAll(value)
        loadingState.value = false

        // Update filtered list and selected option after products are loaded
        filteredResults.element.addAll(products.allCategories)

        // Set selected option - either the preselected one from keyword or the first one
        selectedVariant.value = if (products.selectedCategoryKeyword.isNotEmpty()) {
            // A keyword with no matching name falls back to the first category. If allCategories
            // is empty, !! throws a NullPointerException, so it must hold at least one entry.
            filteredResults.element.find { option ->
                option.name == products.selectedCategoryKeyword
            } ?: filteredResults.element.firstOrNull()!!
        } else {
            filteredResults.element.firstOrNull()!!
        }
    }


}
