/*
 * Supplies the item block for a lazy row: each invocation reads the current product list from the
 * shared reference and registers one item per product, built from that list and the activity.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList

import sessions.ListMapperLambda
import sessions.NullMapperLambda
import sessions.OngoingSessionItemsLambda

import kotlin.jvm.internal.Ref

import shop.model.ShopProductsModel

class LazyRowContent(
    private val activity: OngoingSessionActivity,
    private val itemsRef: Ref.ObjectRef<SnapshotStateList<ShopProductsModel>>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // element is read at call time, so replacing it changes what the next invocation lists.
        val items: List<ShopProductsModel> = itemsRef.element
        // A null key makes items keyed by position.
        scope.items(
            items.size,
            null,
            ListMapperLambda(items, NullMapperLambda),
            composableLambdaInstance(-632812321, true, OngoingSessionItemsLambda(items, activity))
                as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
