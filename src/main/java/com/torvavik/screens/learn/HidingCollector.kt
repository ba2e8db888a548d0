/*
 * Hides the keyboard for each true value it receives.
 */
package com.torvavik.screens.learn

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.flow.FlowCollector

class HidingCollector(
    private val keyboardController: SoftwareKeyboardController?,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are ignored, so expanding never shows the keyboard.
        if (value) {
            keyboardController?.hide()
        }
    }
}
