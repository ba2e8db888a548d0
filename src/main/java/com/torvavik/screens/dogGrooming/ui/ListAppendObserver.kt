/*
 * Appends each non-empty list that a LiveData emits to the Compose snapshot list in the shared
 * reference, so items build up across emissions.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.lifecycle.Observer
import androidx.compose.runtime.snapshots.SnapshotStateList as v_2
import kotlin.jvm.internal.Ref
import shop.model.ShopProductsModel

internal class ListAppendObserver(private val listState: Ref.ObjectRef<v_2<ShopProductsModel>>) : Observer<List<ShopProductsModel>> {
    override fun onChanged(it: List<ShopProductsModel>) {
        // An empty emission changes nothing. Nothing is ever removed here, so earlier pages stay
        // in the list.
        if (it.isEmpty().not()) listState.element.addAll(it)
    }

}
