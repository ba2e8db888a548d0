/*
 * Adds shipment rows to a LazyListScope: one row per entry of details.shipmentDrawablesList at the
 * time of the call, with no keys. Each row's content is ShipmentItemContent, passed through
 * y1.b_2.c with a fixed integer and true.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.torvavik.screens.shop.OrderHistoryDetails

class ShipmentRowContent(
    private val details: OrderHistoryDetails
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val drawables = details.shipmentDrawablesList
        (p1 as LazyListScope).items(
            drawables.size,
            null,
            itemContent = y1.b_2.c(
                -100161632,
                ShipmentItemContent(details),
                true
            )
        )
    }
}
