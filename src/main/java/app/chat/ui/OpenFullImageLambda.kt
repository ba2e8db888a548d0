/*
 * When a view is clicked, opens FullImageActivity from the row's context, passing the replied
 * message's text as the imageUrl extra.
 */
package app.chat.ui

import android.content.Intent
import android.view.View
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.FullImageActivity
import com.torvavik.screens.chat.UsernameMessage

internal class OpenFullImageLambda(
    private val viewHolder: ChatAdapter.ChatViewHolder,
    private val message: UsernameMessage?
) : Function1<View, Unit> {
    override operator fun invoke(view: View) {
        val intent = Intent(viewHolder.itemView.context, FullImageActivity::class.java)
        // A null message or reply puts a null extra.
        intent.putExtra("imageUrl", message?.replyModal?.text)
        viewHolder.itemView.context.startActivity(intent)
    }
}
