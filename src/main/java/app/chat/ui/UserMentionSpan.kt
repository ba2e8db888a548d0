/*
 * A clickable mention span that opens the public profile screen for the tagged user and draws the
 * mention in the given color without an underline.
 */
package app.chat.ui

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView

class UserMentionSpan(
    private val holder: ChatAdapter.ChatViewHolder,
    private val message: UsernameMessage,
    private val username: String,
    private val color: Int
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        // Handle click event for user mention
        val intent = Intent(holder.itemView.context, UserPublicProfileView::class.java)
        // The tagged user is found by exact name match with the span's username, and the first
        // match wins. If nothing matches, the userId extra is null.
        val user = message.taggedUsers.find { it.name == username }
        intent.putExtra("userId", user?.id)
        holder.itemView.context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false // Remove underline
        ds.color = color // Apply custom color
    }
}
