/*
 * Callable action that asks CometChat to block the sender of the given message; a
 * BlockUserCallback built with the same context and onDone receives the result.
 */
package app.chat.ui

import android.content.Context
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.BaseMessage

class BlockUserAction(
    private val context: Context,
    private val message: BaseMessage,
    private val onDone: ()->Unit
) : () -> Unit{
    override fun invoke() {
        CometChat.blockUsers(
            arrayListOf(
                message.sender?.uid.toString()
            ), BlockUserCallback(context, onDone)
        )
    }
}
