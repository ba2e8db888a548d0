/*
 * A clickable span for a tagged name in a chat message. A tap opens the public profile screen of
 * the tagged user whose name matches tagName. The span is drawn in the given color with no
 * underline.
 */
package app.chat.ui

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.ChatUser
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView

class UsernameClickSpan(private val holder : ChatAdapter.ChatViewHolder,
                        private val message : UsernameMessage,
                        private val tagName : String,
                        private val color : Int)
    : ClickableSpan() {

    override fun onClick(view: View) {

        val intent = Intent(holder.itemView.context, UserPublicProfileView::class.java)

        // The first tagged user whose name exactly equals tagName is chosen; with no match, userId
        // is put as null and the profile screen still opens.
        val user : ChatUser? = message.taggedUsers.firstOrNull { it.name == tagName }

        intent.putExtra("userId", user?.id)

        holder.itemView.context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = color
    }
}
