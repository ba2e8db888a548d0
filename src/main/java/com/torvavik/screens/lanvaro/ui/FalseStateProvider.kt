/*
 * Supplies a new mutable Boolean state that starts at false, for use as the initializer of
 * remembered dropdown state.
 */
package com.torvavik.screens.lanvaro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
