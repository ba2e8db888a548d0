/*
 * Reusable callback that closes a dropdown by setting the shared expanded flag to false.
 */
package com.torvavik.screens.lanvaro.ui

import androidx.compose.runtime.MutableState

class ClearExpandedAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
