package app.chat.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.family.FamilyAdapter
import app.walks.ScheduledWalksAdapter
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.chat.VideoViewFullScreen
import com.torvavik.screens.dogWalking.MapsActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

/**
 * Kinds 0 and 1 play a chat video full screen ([target] the message's holder, [item] the
 * message): the quoted one of a reply (kind 0) or the message's own. Kind 3 opens the live map of
 * an ongoing walk ([target] the ScheduledWalksAdapter, [item] the walk). Kind 5 is a pet row of the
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
        if (kind == 3) {
            val context = (target as ScheduledWalksAdapter).context
            context.startActivity(Intent(context, MapsActivity::class.java).putExtra("walkId", (item as ScheduledWalksResponse).id))
            return
        }
        val context = (target as ChatAdapter.ChatViewHolder).itemView.context
        val message = item as UsernameMessage
        val url = if (kind == 0) message.replyModal?.text else message.text
        context.startActivity(Intent(context, VideoViewFullScreen::class.java).putExtra("videoUrl", url))
    }
}
