/*
 * Runs when the variant sheet is dismissed: it increments the shared click counter, then reports
 * visibility as true.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.MutableState

class VariantSheetAddAction(
    private val clickCount: MutableState<Int>,
    private val onVisibilityChange: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickCount.value = clickCount.value + 1
        onVisibilityChange(true)
    }
}
