/*
 * Builds a DisposableEffect body that wraps the player view in a PlayerViewDisposable, whose
 * onDispose runs when the effect leaves composition.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.android.exoplayer2.ui.PlayerView

inline fun createPlayerDisposeEffect(
    playerView: PlayerView
): (DisposableEffectScope) -> DisposableEffectResult = { scope -> PlayerViewDisposable(playerView) }
