/*
 * Calls finish() on the given order history details when invoked.
 */
package com.torvavik.screens.shop

class OrderDetailsFinishAction(
    private val it: OrderHistoryDetails
) : Function0<Unit> {
    override fun invoke() {
        it.finish()
    }
}
