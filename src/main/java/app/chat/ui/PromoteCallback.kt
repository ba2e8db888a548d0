/*
 * Reports the outcome of a CometChat request as a short toast: a moderator-promotion message on
 * success, or a failure message on error. Neither the result string nor the exception is read.
 */
package app.chat.ui

import android.content.Context
import android.widget.Toast
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException

class PromoteCallback(private val context: Context) :CometChat.CallbackListener<String>() {
    override fun onSuccess(result: String?) {
        Toast.makeText(context, "User promoted to moderator", Toast.LENGTH_SHORT).show()
    }

    override fun onError(e: CometChatException?) {
        Toast.makeText(context, "Failed to promote user", Toast.LENGTH_SHORT).show()
    }

}
