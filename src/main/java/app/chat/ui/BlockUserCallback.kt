/*
 * CometChat callback for a block request. On success it shows a short "User blocked" toast and
 * then runs the onUnblocked lambda. On error it toasts the exception's message.
 */
package app.chat.ui

import android.content.Context
import android.widget.Toast
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException

class BlockUserCallback(
    private val context: Context,
    private val onUnblocked: () -> Unit
) : CometChat.CallbackListener<HashMap<String?, String?>>() {

    public override fun onSuccess(resultMap: HashMap<String?, String?>) {
        Toast
            .makeText(context, "User blocked", Toast.LENGTH_SHORT)
            .show()
        // Runs only on success, never on error.
        onUnblocked()
    }

    public override fun onError(e: CometChatException) {
        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
    }
}
