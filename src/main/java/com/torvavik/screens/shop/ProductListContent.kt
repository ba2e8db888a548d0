/*
 * Fills a lazy list with one entry per catalog item, using no keys and no content type. Each entry
 * is drawn by ProductItemsContent, which shares the item list, the products screen and the
 * selected-product state.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import catalog.CatalogItem
import kotlin.jvm.internal.Ref
import app.shop.ui.ProductItemsContent

class ProductListContent(private val productList: Ref.ObjectRef<SnapshotStateList<CatalogItem>>, val products:AllProducts, val product:MutableState<CatalogItem>):
    Function1<LazyListScope, Unit> {

    override fun invoke(item: LazyListScope) {
        // The list is taken from the ref each time the lazy list is built, so the entry count
        // matches whatever list the ref holds then.
        val items = productList.element
        item.items(items.size, null, { null }, composableLambdaInstance(
            key = -632812321,
            tracked = true,
            block = ProductItemsContent(items, products, product)
        ))
    }
}
