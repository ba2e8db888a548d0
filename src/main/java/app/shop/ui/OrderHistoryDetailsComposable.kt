/*
 * Restart lambda that re-renders order details with the captured order id, index, label and flags.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.shop.OrderHistoryDetails

class OrderHistoryDetailsComposable(
    private val details: OrderHistoryDetails,
    private val orderId: Int,
    private val index: Int,
    private val label: String,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // OR-ing 1 sets the lowest bit; the flags argument is ignored.
        details.renderOrderDetails(orderId, index, label, composer, changedFlags or 1)
    }
}
