/*
 * Click action that opens FullImageActivity from the item view's context, passing the reply's text
 * as the "imageUrl" extra. A null message or reply gives a null extra.
 */
package app.chat.ui

import android.content.Intent
import android.view.View
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.FullImageActivity
import com.torvavik.screens.chat.UsernameMessage

internal class OpenFullImageAction(private val holder: ChatAdapter.ChatViewHolder, private val message: UsernameMessage?) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val intent = Intent(holder.itemView.context, FullImageActivity::class.java)
        intent.putExtra("imageUrl", message?.replyModal?.text)
        holder.itemView.context.startActivity(intent)
    }
}
