/*
 * Callback that flips a boolean state, ignoring the boolean it receives.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState

class ToggleVisibilityAction(val visibility: MutableState<Boolean>): Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        visibility.value = !visibility.value
    }
}
