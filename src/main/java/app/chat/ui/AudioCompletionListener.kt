/*
 * When a MediaPlayer finishes, cancels the adapter's countDownTimer if one exists, then calls show
 * on the play button and hide on the pause button.
 */
package app.chat.ui

import android.media.MediaPlayer
import android.widget.ImageButton
import app.util4.hide
import app.util4.show
import com.torvavik.screens.chat.ChatAdapter

class AudioCompletionListener(
    private val adapter: ChatAdapter,
    private val playButton: ImageButton,
    private val pauseButton: ImageButton,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        adapter.countDownTimer?.cancel()
        playButton.show()
        pauseButton.hide()
    }
}
