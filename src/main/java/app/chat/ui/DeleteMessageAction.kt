/*
 * Callable that asks CometChat to delete the held message, handing the outcome to a
 * DeleteMessageCallback built from listener, onDeleted and context.
 */
package app.chat.ui

import android.content.Context
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.BaseMessage

class DeleteMessageAction(
    private val message: BaseMessage?,
    private val listener: ChatMessageAdapter,
    private val onDeleted: () -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val id = message?.id ?: 0
        CometChat.deleteMessage(id, DeleteMessageCallback(listener, onDeleted, context))
    }
}
