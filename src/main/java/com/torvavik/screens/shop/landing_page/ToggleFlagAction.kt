/*
 * Callback that inverts the shared Boolean state each time it runs, flipping whatever value it
 * holds at that moment.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.MutableState

class ToggleFlagAction(
    private val flagState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        flagState.value = !flagState.value
    }
}
