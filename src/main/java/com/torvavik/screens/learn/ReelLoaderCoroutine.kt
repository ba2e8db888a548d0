/*
 * Hides one layer per call: the primary pager state if it is visible, otherwise the fallback state
 * and then the keyboard, when one is given.
 */
package com.torvavik.screens.learn

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.layout.ReelPagerState

class ReelLoaderCoroutine(
    private val primaryState: ReelPagerState,
    private val fallbackState: ReelPagerState,
    private val overlay: SoftwareKeyboardController?
) {
    suspend fun load() {
        if (primaryState.isVisible()) {
            primaryState.hide()
        } else {
            fallbackState.hide()
            overlay?.hide()
        }
    }
}
