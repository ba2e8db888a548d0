/*
 * Draws one shipment row of a lazy list. It reads the index and composer from the untyped
 * arguments, then calls details.itemOption with the drawable at that index and the order's
 * shipment code. The code may be null when the order has no shipment.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.shop.OrderHistoryDetails

class ShipmentItemContent(
    private val details: OrderHistoryDetails
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val item = p2 as Int
        val composer = p3 as Composer
        var changed = p4 as Int
        // If the caller set no index bits, the composer decides: 0x20 when the index changed, 0x10
        // when not.
        if (changed and 0b1110000 == 0) {
            changed = changed or
                    if (composer.changed(item)) 0b0100000
                    else 0b0010000
        }
        // For example, changed 0x80 with an unchanged index becomes 0x90, which matches under mask
        // 0x2D1, so a skipping composer jumps to the group end. Otherwise 0x1000 is added to the
        // flags passed on.
        if (changed and 0b1011010001 != 0b10010000 || !composer.skipping) {
            val drawable = details.shipmentDrawablesList[item]
            val code = details.order.shipment?.code
            details.itemOption(drawable, item, code, composer, changed and 0b1110000 or 0x1000)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
