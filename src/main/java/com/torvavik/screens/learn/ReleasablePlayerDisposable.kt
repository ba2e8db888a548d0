package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import app.util5.q_2

class ReleasablePlayerDisposable(private val player: q_2) : DisposableEffectResult {
    override fun dispose() {
        // Runs when the effect leaves composition, so the player is released with it.
        player.release()
    }
}
