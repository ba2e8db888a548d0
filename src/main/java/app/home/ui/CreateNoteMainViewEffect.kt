/*
 * Starts a coroutine in the given scope that waits 100 ms, requests focus for the note field and
 * then shows the software keyboard.
 */
package app.home.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CreateNoteMainViewEffect(
    scope: CoroutineScope,
    noteState: FocusRequester,
    snackbarHost: SoftwareKeyboardController?
) {
    // launch returns at once, so the caller is not held up by the delay.
    scope.launch {
        CreateNoteDelayedShowEffect(noteState, snackbarHost)
    }
}

// Waits briefly, then focuses the field and opens the keyboard.
private suspend fun CreateNoteDelayedShowEffect(noteState: FocusRequester, snackbarHost: SoftwareKeyboardController?) {
    delay(100)
    noteState.requestFocus()
    // A null controller skips only the keyboard; focus is still requested.
    snackbarHost?.show()
}
