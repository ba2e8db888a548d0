/*
 * Expanded-change callback that ignores the requested value and simply flips the current flag.
 */
package com.torvavik.screens.lanvaro.ui

import androidx.compose.runtime.MutableState

class ToggleExpandedAction(private val expanded: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        expanded.value = !expanded.value
    }
}
