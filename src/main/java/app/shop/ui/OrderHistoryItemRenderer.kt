/*
 * Draws one order-history row: invoke picks the order at the given index from orders and hands it
 * to OrderHistory.OrderItem to render.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.OrderHistory
import shop.model.PlacedOrderModel

class OrderHistoryItemRenderer(
    private val orders: List<PlacedOrderModel>,
    private val history: OrderHistory,
    private val ordersState: MutableState<List<Any?>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val order = orders[index]
        // Reading ordersState.value during composition subscribes this row, so replacing that list
        // recomposes it.
        val orderItems = ordersState.value
        history.OrderItem(order)
    }
}
