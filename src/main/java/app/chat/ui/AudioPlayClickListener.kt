/*
 * Click handler for a received audio bubble. It passes the attachment URL and the bubble's player
 * controls to the adapter's playAudio, then hides play and shows pause.
 */
package app.chat.ui

import android.view.View
import app.util4.hide
import app.util4.show
import databinding.ChatBubbleItemReceivedBinding as MediaPreviewBinding
import com.cometchat.pro.models.MediaMessage
import kotlin.jvm.internal.Ref

/**
 * Starts playback of the sender's voice message and swaps the play button for the pause button.
 */
class AudioPlayClickListener(
    private val host: ChatMessageAdapter,
    private val mediaRef: Ref.ObjectRef<MediaMessage?>,
    private val binding: MediaPreviewBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The message is read from the shared reference at click time. A missing message or
        // attachment gives an empty URL; playback is still requested.
        val url = mediaRef.element?.attachment?.fileUrl ?: ""
        host.playAudio(
            url,
            binding.senderPlayBtn,
            binding.senderPauseBtn,
            binding.senderSeekBar,
            binding.senderAudioTimer
        )
        binding.senderPlayBtn.hide()
        binding.senderPauseBtn.show()
    }
}
