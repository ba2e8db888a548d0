/*
 * Click action that opens FullImageActivity from the row's context, passing the message text as
 * the "imageUrl" extra.
 */
package app.chat.ui

import android.content.Intent
import android.view.View
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.FullImageActivity
import com.torvavik.screens.chat.UsernameMessage

class OpenFullImageAction2(
    private val holder: ChatAdapter.ChatViewHolder,
    private val message: UsernameMessage
) : (View) -> Unit {
    override fun invoke(v: View) {
        val intent = Intent(holder.itemView.context, FullImageActivity::class.java)
        // The message text itself is sent as the URL, so this action fits only messages whose text
        // is an image address.
        intent.putExtra("imageUrl", message.text)
        holder.itemView.context.startActivity(intent)
    }
}
