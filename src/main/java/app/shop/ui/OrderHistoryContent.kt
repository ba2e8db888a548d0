/*
 * Captures a filter, orders and change flags, and when invoked renders history.OrderList with
 * them, passing the stored flags with bit 1 set and ignoring p2.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.shop.OrderHistory
import shop.model.PlacedOrderModel
import shop.model.ShopProductsModel

class OrderHistoryContent(
    private val history: OrderHistory,
    private val filter: PlacedOrderModel,
    private val orders: List<ShopProductsModel>,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        history.OrderList(filter, orders, p1, this.changedFlags or 1)
    }
}
