/*
 * Takes the message at a list position as the activity's reply target, fills in the quoted owner
 * and a short content label, then focuses the input, shows the keyboard and reveals the reply bar.
 * Action messages are refused with a toast and clear the target. The label follows the message
 * type; custom messages show Poll, and other messages show their text.
 */
package app.chat.ui

import android.widget.Toast
import com.cometchat.pro.models.Action
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.TextMessage
import com.torvavik.screens.chat.NewChatActivity
import app.util4.show

/**
 * Fills the reply preview with the message at the given list position.
 */
class ReplyToMessageListener(
    private val activity: NewChatActivity
) : IndexCallback {
    override fun onIndexChanged(it: Int) {
        // An index outside currentList throws, so the caller must pass a position in the list
        // currently shown.
        activity.replyMessage = activity.chatAdapter.differ.currentList[it]
        this@ReplyToMessageListener.activity.binding.txtQuotedOwner.text =
            this@ReplyToMessageListener.activity.replyMessage?.sender?.name
        val t = this@ReplyToMessageListener.activity.replyMessage?.type
        // The owner text is already set when an Action is refused; the early return skips showing
        // the reply bar.
        if (this@ReplyToMessageListener.activity.replyMessage is Action) {
            Toast.makeText(this@ReplyToMessageListener.activity, "Can't reply", Toast.LENGTH_SHORT)
                .show()
            this@ReplyToMessageListener.activity.replyMessage = null
            return
        }
        when (t) {
            "file" -> {
                this@ReplyToMessageListener.activity.binding.txtQuotedMsg.text =
                    "Document"
            }
            "audio" -> {
                this@ReplyToMessageListener.activity.binding.txtQuotedMsg.text =
                    "Audio"
            }
            "image" -> {
                // Image messages whose internalType is GIF show Gif. Null metadata gives the
                // string "null" and so shows Photo.
                if (this@ReplyToMessageListener.activity.replyMessage?.metadata?.getString("internalType")
                        .toString() != "GIF"
                ) {
                    this@ReplyToMessageListener.activity.binding.txtQuotedMsg.text =
                        "Photo"
                } else {
                    this@ReplyToMessageListener.activity.binding.txtQuotedMsg.text =
                        "Gif"
                }
            }
            "video" -> {
                this@ReplyToMessageListener.activity.binding.txtQuotedMsg.text =
                    "Video"
            }
            else -> {
                // Any message that matched no type above and isn't a CustomMessage must be a
                // TextMessage, or the cast throws.
                if (this@ReplyToMessageListener.activity.replyMessage!! is CustomMessage) {
                    this@ReplyToMessageListener.activity.binding.txtQuotedMsg.text =
                        "Poll"
                } else {
                    this@ReplyToMessageListener.activity.binding.txtQuotedMsg.text =
                        (this@ReplyToMessageListener.activity.replyMessage!! as TextMessage).text
                }
            }
        }
        this@ReplyToMessageListener.activity.binding.enterChatTxtEt.requestFocus()
        this@ReplyToMessageListener.activity.showKeyboard()
        this@ReplyToMessageListener.activity.binding.replyCl.show()
    }
}
