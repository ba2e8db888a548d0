/*
 * Releases the wrapped MediaPlayer when the effect is disposed. After this the player cannot be
 * used again.
 */
package app.home.ui

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult

class MediaPlayerHandle(
    private val player: MediaPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
