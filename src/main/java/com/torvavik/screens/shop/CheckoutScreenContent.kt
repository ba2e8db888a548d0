/*
 * Composable content for the checkout screen that hands all drawing to the activity's
 * renderMainContent, or skips the group when Compose allows it.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.Composer

class CheckoutScreenContent(private val checkoutActivity: CheckoutActivity): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed:Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            checkoutActivity.renderMainContent( composer, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
