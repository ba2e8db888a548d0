/*
 * Turns the sheet's collapsed check into a Boolean flow and passes each value to HidingCollector.
 */
package com.torvavik.screens.learn

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.layout.q1_2

class HideOnCollapse(
    private val sheetState: q1_2,
    private val keyboardController: SoftwareKeyboardController?,
) {
    // Hides the keyboard whenever the sheet becomes collapsed.
    suspend fun collect() {
        // Suspends the caller while collecting; with a null keyboard controller, emissions do
        // nothing.
        r1.t3_2.j(IsCollapsedPredicate(sheetState = sheetState))
            .collect(collector = HidingCollector(keyboardController = keyboardController))
    }
}
