/*
 * Builds a callback that launches a coroutine in the given scope. The coroutine hides the primary
 * pager state if it is visible; otherwise it hides the fallback state and the keyboard.
 */
package com.torvavik.screens.learn

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.layout.ReelPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchReelLoaderAction(
    private val scope: CoroutineScope,
    private val primaryState: ReelPagerState,
    private val fallbackState: ReelPagerState,
    private val overlay: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        // The fields are copied into locals before launch, and the coroutine captures those
        // values.
        val localFallback = fallbackState
        val localOverlay = overlay
        val localPrimary = primaryState
        scope.launch {
            ReelLoaderCoroutine(localPrimary, localFallback, localOverlay).load()
        }
    }
}
