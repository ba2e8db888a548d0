package app.chat.ui

import android.content.Intent
import android.view.View
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.chat.VideoViewFullScreen

/**
 * Plays a chat video full screen: the quoted one of a reply (kind 0) or the message's own (any
 * other kind).
 */
class SenderVideoClickListener(
    private val holder: ChatAdapter.ChatViewHolder,
    private val message: UsernameMessage,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = holder.itemView.context
        val url = if (kind == 0) message.replyModal?.text else message.text
        context.startActivity(Intent(context, VideoViewFullScreen::class.java).putExtra("videoUrl", url))
    }
}
