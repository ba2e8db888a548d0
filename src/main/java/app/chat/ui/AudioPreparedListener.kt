package app.chat.ui

import android.media.MediaPlayer
import android.widget.SeekBar
import android.widget.TextView

/**
 * Fires when an audio [MediaPlayer] finishes preparing: starts playback,
 * runs the countdown from the prepared duration, bounds the seek bar to
 * that duration and starts progress tracking.
 */
internal class AudioPreparedListener(
    private val player: MediaPlayer,
    private val controller: app.chat.ui.ChatMessageAdapter,
    private val seekBar: SeekBar,
    private val timer: TextView
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        this.player.start()
        // Duration comes from controller.mediaPlayer; if that is null, the countdown and seek bar
        // max fall back to 0.
        val duration = controller.mediaPlayer?.duration?.toLong() ?: 0L
        controller.countDownTimer = app.chat.ui.ChatMessageAdapter.CountdownTimer(timer, duration)
        controller.countDownTimer?.start()
        seekBar.max = controller.mediaPlayer?.duration ?: 0
        // Tracking starts after max is set, so progress is measured against the full duration.
        controller.startProgressTracking(seekBar, timer)
    }
}
