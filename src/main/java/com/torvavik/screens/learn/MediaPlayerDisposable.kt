/*
 * Compose effect cleanup that releases the wrapped media player when the effect is disposed.
 */
package com.torvavik.screens.learn

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult

class MediaPlayerDisposable(
    private val player: MediaPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
