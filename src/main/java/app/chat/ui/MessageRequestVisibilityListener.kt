/*
 * Once the request action completes, swaps the message-request panel for the send-message panel,
 * so the user can start writing.
 */
package app.chat.ui

import androidx.constraintlayout.widget.ConstraintLayout
import app.util4.hide
import app.util4.show
import com.torvavik.screens.chat.MainChatActivity

class MessageRequestVisibilityListener(private val activity: MainChatActivity) : Function1<Void?, Unit> {
    override fun invoke(it: Void?) {
        val messageRequestCl: ConstraintLayout = activity.binding.messageRequestCl
        messageRequestCl.hide()
        val sendMsgCl: ConstraintLayout = activity.binding.sendMsgCl
        sendMsgCl.show()
    }
}
