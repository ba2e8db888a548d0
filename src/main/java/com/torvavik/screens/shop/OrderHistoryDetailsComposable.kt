/*
 * Composable wrapper that renders the item list of the given order history details.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.Composable

class OrderHistoryDetailsComposable(
    private val details: OrderHistoryDetails
) {

    @Composable
    fun Content() {
        details.OrderHistoryItems()
    }
}
