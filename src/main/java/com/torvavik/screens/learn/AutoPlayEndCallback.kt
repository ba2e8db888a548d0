/*
 * Runs on a long press of a reel: unless visible, it sets playWhenReady to false, which pauses
 * playback until AutoPlayDelay sets it to true again.
 */
package com.torvavik.screens.learn

import androidx.compose.ui.geometry.Offset
import com.google.android.exoplayer2.ExoPlayer

class AutoPlayEndCallback(
    private val visible: Boolean,
    private val player: ExoPlayer,
) : (Offset) -> Unit {

    override fun invoke(pressOffset: Offset) {
        if (!visible) {
            player.playWhenReady = false
        }
    }
}
