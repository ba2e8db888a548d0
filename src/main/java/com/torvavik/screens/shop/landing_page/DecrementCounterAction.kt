/*
 * Lowers a shared item count at once, then passes that count, the list state, activity, params and
 * callback to updateQuantity in a coroutine. As a no-argument function it can be handed straight
 * to a click handler.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.model.ItemPrice
import shop.model.ShopProductsModel

class DecrementCounterAction(
    private val countState: MutableState<Int>,
    private val listState: MutableState<ItemPrice>,
    private val activity: GroomingServicesActivity,
    private val params: ShopProductsModel,
    private val onResult: (Boolean) -> Unit,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        // The decrement runs before the coroutine starts, so readers of countState see it at once
        // (3 becomes 2 while updateQuantity is still pending). The value is not clamped here, so 0
        // becomes -1.
        countState.value = countState.value - 1
        // invoke returns without waiting; the work lives and dies with the given scope.
        scope.launch {
            updateQuantity(
                activity = activity,
                params = params,
                onResult = onResult,
                listState = listState,
                countState = countState
            )
        }
    }
}
