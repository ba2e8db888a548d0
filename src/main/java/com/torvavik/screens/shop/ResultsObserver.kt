package com.torvavik.screens.shop

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import orders.OrderEntity

//Observer that appends the received items to the result list
class ResultsObserver(private val results: Ref.ObjectRef<SnapshotStateList<OrderEntity>>) :
    Observer<List<OrderEntity>> {
    /**
     * Appends without clearing, so every emission adds its items again, including repeated ones.
     */
    override fun onChanged(it: List<OrderEntity>) {
        results.element.addAll(it)
    }
}
