package app.chat.ui

import android.content.Intent
import android.view.View
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import databinding.ChatBubbleItemReceivedBinding

/**
 * Opens the profile of the author of a quoted message, from the reply's owner line on the other
 * members' side (kind 0) or the user's own (kind 1).
 */
class SenderReplyClickListener(
    private val binding: ChatBubbleItemReceivedBinding,
    private val message: UsernameMessage,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = binding.rootLayout.context
        context.startActivity(Intent(context, UserPublicProfileView::class.java).putExtra("userId", message.replyModal?.senderId))
    }
}
