/*
 * Makes a mentioned name in message text tappable. A tap opens that user's public profile, and the
 * name is drawn in the given colour with no underline.
 */
package app.chat.ui

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.torvavik.screens.chat.TaggedUser
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView

class MentionSpan(val holder: ChatMessageAdapter.MessageViewHolder, val taggedUsers: List<TaggedUser>, val name: String, val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(holder.itemView.context, UserPublicProfileView::class.java)
        // The user is matched by exact name and the first match wins. With no match, the userId
        // extra is null.
        val user = taggedUsers.find { it.name == name }
        intent.putExtra("userId", user?.id)
        holder.itemView.context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = color
    }
}
