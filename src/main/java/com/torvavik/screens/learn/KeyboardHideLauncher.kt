/*
 * Launches a coroutine on scope that calls b on the list state, then hides the keyboard once b
 * returns; a null controller skips hiding.
 */
package com.torvavik.screens.learn

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.layout.q1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeyboardHideLauncher(
    val scope: CoroutineScope,
    val listState: q1_2,
    val keyboardController: SoftwareKeyboardController?
):Function0<Unit> {
    override fun invoke() {
        scope.launch {
            listState.b()
            keyboardController?.hide()
        }
    }
}
