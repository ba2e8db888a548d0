/*
 * Lazy list item renderer that draws the order at the given index through
 * OrderHistoryDetails.OrderItem. The item scope and the incoming execute flags are not used.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.torvavik.screens.shop.OrderHistoryDetails
import shop.model.PlacedOrderModel

class OrderHistoryItemRenderer2(
    private val items: ArrayList<PlacedOrderModel>,
    private val details: OrderHistoryDetails,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        index: Int, extra: Composer, execute: Int
    ) {
        val order = items[index]
        // Passes a fixed changed value of 72 instead of forwarding execute.
        OrderHistoryDetails.OrderItem(this.details, order, extra, 72)
    }
}
