package app.chat.ui

import android.content.Intent
import android.view.View
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import databinding.ChatBubbleItemReceivedBinding

/**
 * Opens the profile of a message's author from their avatar (kind 0 is the only use).
 */
class SenderAvatarClickListener(
    private val binding: ChatBubbleItemReceivedBinding,
    private val message: UsernameMessage,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = binding.rootLayout.context
        context.startActivity(Intent(context, UserPublicProfileView::class.java).putExtra("userId", message.senderId))
    }
}
