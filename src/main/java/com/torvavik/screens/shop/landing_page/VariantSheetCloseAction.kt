/*
 * Does the same as `VariantSheetAddAction`: it increments the shared click counter, then calls the
 * visibility callback with true.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.MutableState

class VariantSheetCloseAction(
    private val clickCount: MutableState<Int>,
    private val onVisibilityChange: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickCount.value = clickCount.value + 1
        onVisibilityChange(true)
    }
}
