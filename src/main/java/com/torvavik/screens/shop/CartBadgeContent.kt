/*
 * Renders SavingsCelebration with the cart item count, reading the State inside composition so
 * each change recomposes it.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import celebration.SavingsCelebration

class CartBadgeContent(private val count: State<Int>) {
    @Composable
    fun Content() {
        SavingsCelebration(cartItemCount = count.value)
    }
}
