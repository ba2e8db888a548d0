/*
 * Runs the supplied callback first, then asks CometChat to make the message's sender a moderator
 * of the receiver group, reporting the outcome to PromoteCallback.
 */
package app.chat.ui

import android.content.Context
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.BaseMessage

class MakeModeratorAction(
    private val context: Context,
    private val message: BaseMessage,
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
        CometChat.updateGroupMemberScope(
            message.sender?.uid.toString(), message.receiverUid, "moderator",
            PromoteCallback(context)
        )
    }
}
