package com.torvavik.screens.shop

import androidx.compose.runtime.Composer

/**
 * Draws the cart screen and skips the group when its inputs are unchanged.
 */
class CartContent(private val cart: Cart) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            cart.MainView(composer, 8)
        }
    }
}
