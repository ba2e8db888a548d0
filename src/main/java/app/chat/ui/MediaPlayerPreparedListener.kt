/*
 * Once the audio player is prepared, it starts playback, then starts a countdown label and
 * seek-bar tracking sized to the duration.
 */
package app.chat.ui

import android.media.MediaPlayer
import android.widget.SeekBar
import android.widget.TextView
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.CountdownLabelTimer

class MediaPlayerPreparedListener(
    private val mediaPlayer: MediaPlayer,
    private val chatAdapter: ChatAdapter,
    private val seekBar: SeekBar,
    private val timerView: TextView
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        mediaPlayer.start()
        // The duration comes from the adapter's player, not the prepared one. If the adapter holds
        // no player, both the countdown and the seek bar maximum fall back to 0.
        val duration = (chatAdapter.mediaPlayer?.duration?.toLong() ?: 0L)
        chatAdapter.countDownTimer = CountdownLabelTimer(timerView, duration)
        chatAdapter.countDownTimer?.start()
        seekBar.max = chatAdapter.mediaPlayer?.duration ?: 0
        chatAdapter.startSeekProgress(seekBar, timerView)
    }
}
