/*
 * Long-press handler for a chat message. It shows a popup anchored to the pressed view with a
 * single "Copy" item, which ChatCopyTextClickListener handles using the message text. Returning
 * true consumes the long press.
 */
package app.chat.ui

import android.view.View
import android.widget.PopupMenu
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.UsernameMessage

internal class MessageLongClickListener(private val adapter: ChatAdapter, private val message: UsernameMessage) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val content = message.text
        val popup = PopupMenu(view.context, view)
        popup.menu.add(0, 0, 0, "Copy").setOnMenuItemClickListener(
            ChatCopyTextClickListener(adapter, view, content)
        )
        popup.show()
        return true
    }
}
