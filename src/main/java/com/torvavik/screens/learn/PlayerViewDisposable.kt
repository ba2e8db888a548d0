/*
 * When its effect leaves composition, sets playerView.player to null, detaching the player from
 * that view.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ui.PlayerView

class PlayerViewDisposable(
    val playerView: PlayerView
): DisposableEffectResult {
    override fun dispose() {
        playerView.player = null
    }
}
