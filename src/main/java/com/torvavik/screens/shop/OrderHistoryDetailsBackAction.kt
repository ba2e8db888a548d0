/*
 * Callback that calls finish() on the OrderHistoryDetails it was given.
 */
package com.torvavik.screens.shop

class OrderHistoryDetailsBackAction(private val details: OrderHistoryDetails) : Function0<Unit> {
    override fun invoke() {
        details.finish()
    }
}
