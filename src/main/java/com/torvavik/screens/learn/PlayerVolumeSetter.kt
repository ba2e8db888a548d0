/*
 * Applies the mute and play-when-ready flags to the player on each call, ignoring the PlayerView
 * argument. When muted is true the volume is 0, otherwise it is 1.
 */
package com.torvavik.screens.learn

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class PlayerVolumeSetter(
    private val player: ExoPlayer,
    private val muted: Boolean,
    private val playWhenReady: Boolean,
) : (PlayerView) -> Unit {
    override fun invoke(playerView: PlayerView) {
        player.volume = if (muted) 0.0f else 1.0f
        player.playWhenReady = playWhenReady
    }
}
