/*
 * Shows a short toast saying whether the ban call succeeded or failed; the string result and the
 * exception details are ignored, so both messages are fixed.
 */
package app.chat.ui

import android.content.Context
import android.widget.Toast
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException

class BanUserCallback(private val context: Context) :
    CometChat.CallbackListener<String>() {
    override fun onSuccess(s: String?) {
        Toast.makeText(context, "User banned successfully", Toast.LENGTH_SHORT).show()
    }

    override fun onError(e: CometChatException?) {
        Toast.makeText(context, "Failed to ban user", Toast.LENGTH_SHORT).show()
    }
}
