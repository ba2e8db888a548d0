/*
 * Ignores its Void result; calls hide() on the unblock and message-request layouts of
 * MainChatActivity and show() on its send-message layout.
 */
package app.chat.ui

import app.util4.hide
import app.util4.show
import com.torvavik.screens.chat.MainChatActivity

internal class UpdateChatInputVisibility(private val activity: MainChatActivity) : Function1<Void?, Unit> {
    override fun invoke(result: Void?) {
        activity.binding.unblockUserCl.hide()
        activity.binding.messageRequestCl.hide()
        activity.binding.sendMsgCl.show()
    }
}
