/*
 * Reports the outcome of a group-member kick with a short toast. Neither the returned string nor
 * the exception's details are shown.
 */
package app.chat.ui

import android.content.Context
import android.widget.Toast
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException

class KickMemberCallback(private val context: Context) : CometChat.CallbackListener<String>() {
    override fun onError(p0: CometChatException) {
        Toast.makeText(context, "Failed to kick group member", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(p0: String?) {
        Toast.makeText(context, "Group member kicked successfully", Toast.LENGTH_SHORT).show()
    }
}
