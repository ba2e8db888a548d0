package com.torvavik.screens.learn

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.layout.q1_2

/**
 * Chooses a pager call based on the autoPlay flag.
 */
class ReelOverlayHideCoroutine(
    private val autoPlay: Boolean,
    private val pager: q1_2,
    private val overlay: SoftwareKeyboardController?,
) {
    suspend fun run() {
        // Only the path without autoplay also hides the keyboard.
        if (autoPlay) {
            pager.c()
        } else {
            pager.b()
            // A null controller skips the hide.
            overlay?.hide()
        }
    }
}
