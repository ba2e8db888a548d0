/*
 * Callback that also calls finish() on its given OrderHistoryDetails.
 */
package com.torvavik.screens.shop

class OrderHistoryDetailsCloseAction(private val details: OrderHistoryDetails) : Function0<Unit> {
    override fun invoke() {
        details.finish()
    }
}
