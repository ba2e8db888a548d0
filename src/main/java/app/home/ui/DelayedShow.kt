/*
 * Suspends for 100 ms, calls a() on the given q_2, then shows the software keyboard when a
 * controller was passed.
 */
package app.home.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import g2.q_2
import kotlinx.coroutines.delay

suspend fun DelayedShow(
    focusRequester: q_2,
    keyboardController: SoftwareKeyboardController?,
) {
    delay(100)
    focusRequester.a()
    keyboardController?.show()
}
