/*
 * Compose disposal result that releases the MediaPlayer when the effect leaves composition; the
 * player must not be used afterwards.
 */
package app.addons

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
class MediaPlayerDisposable(val player: MediaPlayer) :
  DisposableEffectResult {
  override fun dispose() {
    player.release()
  }
}
