package app.chat.ui

import android.media.MediaPlayer
import android.widget.ImageButton
import app.util4.hide
import app.util4.show

/**
 * Fires when an audio [MediaPlayer] finishes playback: cancels the
 * countdown and flips the controls back from pause to play.
 */
internal class PlaybackCompletionListener(
    private val controller: app.chat.ui.ChatMessageAdapter,
    private val playButton: ImageButton,
    private val pauseButton: ImageButton
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        // A null timer is skipped; otherwise the countdown stops now that audio has ended.
        controller.countDownTimer?.cancel()
        playButton.show()
        // Only the buttons change here; the player itself is left untouched.
        pauseButton.hide()
    }
}
