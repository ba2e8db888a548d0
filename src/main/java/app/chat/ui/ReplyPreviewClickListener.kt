/*
 * Turns a chosen list index into a reply. It stores that adapter item as the activity's
 * replyMessage, fills the quoted preview, focuses the input, opens the keyboard and shows the
 * reply bar.
 */
package app.chat.ui

import app.util3.launchOnMain
import app.util4.show
import com.torvavik.screens.chat.MainChatActivity

class ReplyPreviewClickListener(val activity: MainChatActivity) :
    IndexCallback {
    override fun onIndexChanged(index: Int) {
        activity.replyMessage = activity.adapter.items.get(index)
        launchOnMain {
            activity.quoteMsg()
        }
        // Media types map to a fixed label, with STICKER and GIF both shown as "Gif". Any other
        // type yields null, so the message's own text is quoted.
        val res = when (activity.replyMessage?.type) {
            "IMAGE" -> "Photo"
            "VIDEO" -> "Video"
            "AUDIO" -> "Audio"
            "STICKER", "GIF" -> "Gif"

            else -> null
        }

        if (res != null) {
            activity.binding.txtQuotedMsg.text = res
        } else {
            activity.binding.txtQuotedMsg.text =
                activity.replyMessage!!.text
        }

        activity.binding.enterChatTxtEt.requestFocus()
        activity.showReplyKeyboard()
        activity.binding.replyCl.show()
    }
}
