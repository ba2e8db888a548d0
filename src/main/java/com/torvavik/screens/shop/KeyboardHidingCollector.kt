/*
 * Dismisses the soft keyboard on every emission, whatever Boolean arrives.
 */
package com.torvavik.screens.shop

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.flow.FlowCollector

class KeyboardHidingCollector(private val keyboardController: SoftwareKeyboardController?) : FlowCollector<Boolean> {
    //  Hides the keyboard on every emitted value.
    override suspend fun emit(value: Boolean) {
        // Does nothing when the controller is null.
        keyboardController?.hide()
    }
}
