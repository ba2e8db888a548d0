package app.chat.ui

import android.content.Intent
import android.view.View
import app.walks.ScheduledWalksAdapter
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.dogWalking.WalkerProfileActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import databinding.ChatBubbleItemReceivedBinding

/**
 * Kinds 0 and 1 open the profile of the author of a quoted message, from the reply's owner line
 * on the other members' side (kind 0) or the user's own ([target] the bubble's binding, [item] the
 * message). Kind 2 opens the walker's profile from a walk's panel ([item] the walk); kind 3 opens
 * the control panel of an upcoming walk ([target] the ScheduledWalksAdapter, [item] the walk).
 */
class SenderReplyClickListener(
    private val target: Any,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val context = v?.context ?: return
                context.startActivity(Intent(context, WalkerProfileActivity::class.java)
                    .putExtra("walkerId", (item as ScheduledWalksResponse).walker.id))
            }
            3 -> (target as ScheduledWalksAdapter).scheduledWalkListener.onWalksLoaded(item as ScheduledWalksResponse)
            else -> {
                val context = (target as ChatBubbleItemReceivedBinding).rootLayout.context
                context.startActivity(Intent(context, UserPublicProfileView::class.java)
                    .putExtra("userId", (item as UsernameMessage).replyModal?.senderId))
            }
        }
    }
}
