/*
 * A menu-item listener that copies its stored text to the system clipboard as plain text and shows
 * a short toast confirming the copy.
 */
package app.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.torvavik.screens.chat.ChatAdapter

class ChatCopyTextClickListener(
    private val chatAdapter: ChatAdapter,
    private val view: View,
    val text: String
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val context = view.context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
        // Returning true marks the click as consumed, so no further handling runs for this menu
        // item.
        return true
    }
}
