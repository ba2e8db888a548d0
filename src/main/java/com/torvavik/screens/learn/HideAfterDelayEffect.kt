/*
 * Calls b on the held state, then calls hide on the snackbar if it is non-null.
 */
package com.torvavik.screens.learn

class HideAfterDelayEffect(
    private val snackbarHostState: k1.q1_2,
    private val snackbar: androidx.compose.ui.platform.r3_2?
) {
    suspend fun run() {
        snackbarHostState.b()
        snackbar?.hide()
    }
}
