/*
 * Handles a single tap on a reel. When playingState is false and player.o() returns true, it sets
 * volume 0 and calls onVisibleChange(true) if visible is false, or sets volume 1 and calls
 * onVisibleChange(false) otherwise. It then launches AutoPlayVideoCardCoroutine with autoPlay.
 * When playingState is true, it only sets count to 2.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AutoPlayVisibilityCallback(
    private val player: ExoPlayer,
    private val visible: Boolean,
    private val onVisibleChange: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val playingState: State<Boolean>,
    private val autoPlay: MutableState<Boolean>,
    private val count: MutableState<Int>,
) : (Offset) -> Unit {

    override fun invoke(longPressOffset: Offset) {
        if (!playingState.value) {
            // Returning here skips both the volume change and the coroutine launch.
            if (!player.o()) return

            if (!visible) {
                player.volume = 0f
                onVisibleChange(true)
            } else {
                player.volume = 1f
                onVisibleChange(false)
            }
            scope.launch {
                AutoPlayVideoCardCoroutine(autoPlay)
            }
        } else {
            count.value = 2
        }
    }
}
