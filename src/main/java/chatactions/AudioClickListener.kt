package chatactions

import android.view.View
import app.util4.hide
import app.util4.show
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.UsernameMessage
import databinding.ChatBubbleItemReceivedBinding

/**
 * The voice-note buttons of a chat row: kind 0 plays the user's own note, kind 1 stops it and kind
 * 2 stops another member's note (SenderAudioClickListener plays those).
 */
class AudioClickListener(
    private val adapter: ChatAdapter,
    private val message: UsernameMessage?,
    private val binding: ChatBubbleItemReceivedBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                adapter.playAudio(message?.text ?: "", binding.receiverPlayBtn, binding.receiverPauseBtn,
                    binding.receiverSeekBar, binding.receiverAudioTimer)
                binding.receiverPlayBtn.hide()
                binding.receiverPauseBtn.show()
            }
            1 -> {
                adapter.releaseMediaPlayer()
                binding.receiverPauseBtn.hide()
                binding.receiverPlayBtn.show()
            }
            else -> {
                adapter.releaseMediaPlayer()
                binding.senderPauseBtn.hide()
                binding.senderPlayBtn.show()
            }
        }
    }
}
