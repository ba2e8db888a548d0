package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref
import shop.model.ShopProductsModel

/**
 * `ProductRowContent` is a class that implements the `Function1` interface.
 * It is responsible for defining the content of a row in the product list.
 *
 * @property buyRef A reference to the `SearchLearnActivity` object, which is used for the composition.
 * @property products A reference that holds the list of products.
 */
class ProductRowContent(private val buyRef: SearchLearnActivity, private val products: Ref.ObjectRef<SnapshotStateList<ShopProductsModel>>) :
    (LazyListScope) -> Unit {
    /**
     * Overrides the `invoke` method from the `Function1` interface to define the content of a row in the product list.
     *
     * @param LazyColumn A `LazyListScope` object. This object provides facilities for adding items to the list.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        // Read the reference once so the item count and both item lambdas use the same list, even
        // if element is reassigned later.
        val productList = products.element
        // With a null key, each item is identified by its position in the list.
        LazyColumn.items(productList.size, null, IndexedItemLambda(productList, ProductContentType), NullItemLambda(productList, buyRef))
    }
}
