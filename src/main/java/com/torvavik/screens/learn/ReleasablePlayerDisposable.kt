package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

/**
 * Releases the ExoPlayer when the effect is disposed; a released player cannot be reused.
 */
class ReleasablePlayerDisposable(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
