/*
 * On click, asks the adapter to play the message text as audio with the sender's play, pause, seek
 * bar and timer views, then hides play and shows pause, the reverse of what
 * AudioCompletionListener does.
 */
package app.chat.ui

import android.view.View
import databinding.ChatBubbleItemReceivedBinding as MediaMessageBinding
import app.util4.hide
import app.util4.show
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.UsernameMessage

class SenderAudioClickListener(
    private val adapter: ChatAdapter,
    private val message: UsernameMessage,
    private val holder: MediaMessageBinding

) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.playAudio(
            message.text,
            holder.senderPlayBtn,
            holder.senderPauseBtn,
            holder.senderSeekBar,
            holder.senderAudioTimer,
        )
        holder.senderPlayBtn.hide()
        holder.senderPauseBtn.show()
    }
}
