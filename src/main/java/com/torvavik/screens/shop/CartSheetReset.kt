/*
 * Callable that writes false to isSheetVisible and resets no other state at all.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState

class CartSheetReset(private val isSheetVisible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isSheetVisible.value = false
    }
}
