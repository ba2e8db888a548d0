/*
 * On click, opens the full-image screen from the holder's context and passes the reply's mediaURL
 * as the imageUrl extra.
 */
package app.chat.ui

import android.content.Intent
import android.view.View
import com.torvavik.screens.chat.FullImageActivity
import com.torvavik.screens.chat.ReplyModal

@Suppress("SpellCheckingInspection")
class OpenFullImageClick(val holder: ChatMessageAdapter.MessageViewHolder, val modal: ReplyModal) : (View)->Unit {
    override fun invoke(view: View) {
        val intent = Intent(holder.itemView.context, FullImageActivity::class.java)
        // The URL is read at click time, not when the listener is created.
        intent.putExtra("imageUrl", modal.mediaURL)
        holder.itemView.context.startActivity(intent)
    }
}
