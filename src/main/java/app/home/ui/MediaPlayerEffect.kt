package app.home.ui

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class MediaPlayerEffect(
    private val player: MediaPlayer,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Playback starts each time the effect runs, and each run gets its own handle.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        player.start()
        // Return cleanup code to release resources when the Composable is removed from the UI
        return MediaPlayerHandle(player)
    }
}
