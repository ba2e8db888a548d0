/*
 * Observes shipping estimates and writes an expected-delivery sentence into the text state,
 * counting the estimate's days forward from now.
 */
package app.cart

import androidx.lifecycle.Observer
import androidx.compose.runtime.MutableState
import dateutils.formatDayMonthYear
import shop.model.ShippingEstimation
import java.util.Calendar

class DeliveryDateObserver(private val deliveryText: MutableState<String>) : Observer<ShippingEstimation> {

    override fun onChanged(p1: ShippingEstimation) {
        val c = Calendar.getInstance()
        // A null tat falls back to 3 days; e.g. a tat of 5 moves the current date five days ahead.
        c.add(Calendar.DAY_OF_YEAR, p1.tat ?: 3)
        deliveryText.value = "Expected delivery by ${c.timeInMillis.formatDayMonthYear()}"
        return
    }
}
