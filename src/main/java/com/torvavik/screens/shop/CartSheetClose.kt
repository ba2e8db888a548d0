/*
 * Callable that hides the sheet by writing false to isSheetVisible; calling it twice changes
 * nothing more.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState

class CartSheetClose(private val isSheetVisible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isSheetVisible.value = false
    }
}
