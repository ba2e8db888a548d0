/*
 * Handles the result of a CometChat delete: on success it removes the message from the adapter's
 * list and calls onDone; on error it only shows the error message in a toast.
 */
package app.chat.ui

import android.content.Context
import android.widget.Toast
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.BaseMessage

class DeleteMessageCallback(
    private val adapter: ChatMessageAdapter,
    private val onDone: () -> Unit,
    private val context: Context,
) : CometChat.CallbackListener<BaseMessage>() {
    override fun onSuccess(baseMessage: BaseMessage) {
        val localList = adapter.differ.currentList.toMutableList()
        // remove drops the first element equal to baseMessage; with no match, the same contents
        // are resubmitted.
        localList.remove(baseMessage)
        adapter.differ.submitList(localList, null)
        onDone()
    }

    override fun onError(e: CometChatException) {
        Toast.makeText(
            context,
            e.message,
            Toast.LENGTH_SHORT,
        ).show()
    }
}
