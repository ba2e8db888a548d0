/*
 * Copies a message's text, or its attachment URL when the text is empty, to the clipboard, shows a
 * toast, then calls onDone.
 */
package app.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.cometchat.pro.models.MediaMessage

class CopyMessageTextAction(
    private val text: String?,
    private val message: MediaMessage?,
    private val adapter: ChatMessageAdapter,
    private val context: Context,
    private val onDone: ()->Unit
) : ()->Unit{
    override fun invoke() {
        // Example: text "" with an attachment fileUrl copies the URL; with neither, an empty
        // string is copied.
        val textToCopy: String = if (!text.isNullOrEmpty()) {
            text
        } else {
            message?.attachment?.fileUrl ?: ""
        }
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", textToCopy))
        Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
        onDone()
    }
}
