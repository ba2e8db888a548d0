package app.chat.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.family.FamilyAdapter
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.chat.VideoViewFullScreen

/**
 * Kinds 0 and 1 play a chat video full screen ([target] the message's holder, [item] the
 * message): the quoted one of a reply (kind 0) or the message's own. Kind 5 is a pet row of the
 * family list ([target] the FamilyAdapter, [item] the row's holder), selected by its position.
 */
class SenderVideoClickListener(
    private val target: Any,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 5) {
            (target as FamilyAdapter).actions.onPageSelected((item as RecyclerView.ViewHolder).adapterPosition)
            return
        }
        val context = (target as ChatAdapter.ChatViewHolder).itemView.context
        val message = item as UsernameMessage
        val url = if (kind == 0) message.replyModal?.text else message.text
        context.startActivity(Intent(context, VideoViewFullScreen::class.java).putExtra("videoUrl", url))
    }
}
