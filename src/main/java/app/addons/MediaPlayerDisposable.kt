package app.addons

import android.media.MediaPlayer
import r1.z0_2

class MediaPlayerDisposable(val player: MediaPlayer) :
  z0_2 {
  override fun dispose() {
    // Releases the player; it must not be used after dispose.
    player.release()
  }
}
