/*
 * Mirrors each non-empty emission into the list held by the shared ref, replacing its contents;
 * empty emissions keep the previous items.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import shop.model.ShopProductsModel

class ListResultObserver(
    val list:Ref.ObjectRef<SnapshotStateList<ShopProductsModel>>
): Observer<List<ShopProductsModel>> {
    override fun onChanged(it: List<ShopProductsModel>) {
        if (it.isNotEmpty()) {
            list.element.clear()
            list.element.addAll(it)
        }
    }
}
