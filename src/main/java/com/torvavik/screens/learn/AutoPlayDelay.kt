/*
 * Runs on each press of a reel's tap gesture: unless visible, it calls pressScope.d0() and then
 * sets playWhenReady to true, which undoes the pause that AutoPlayEndCallback sets on a long
 * press.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import com.google.android.exoplayer2.ExoPlayer

class AutoPlayDelay(
    private val visible: Boolean,
    private val player: ExoPlayer,
) : suspend (PressGestureScope, Offset) -> Unit {

    override suspend operator fun invoke(
        pressScope: PressGestureScope,
        pressOffset: Offset,
    ) {
        if (!visible) {
            // Resume playback once the press ends.
            pressScope.d0()
            player.playWhenReady = true
        }
    }
}
