/*
 * Reusable callback that opens a dropdown by setting the shared expanded flag to true.
 */
package com.torvavik.screens.lanvaro.ui

import androidx.compose.runtime.MutableState

class SetExpandedAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
