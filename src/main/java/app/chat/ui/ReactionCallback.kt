/*
 * A CometChat callback for a request that returns JSON; when the request completes, it shows a
 * short toast through the adapter's context.
 */
package app.chat.ui

import android.widget.Toast
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import org.json.JSONObject

class ReactionCallback(
    private val owner: ChatMessageAdapter
) : CometChat.CallbackListener<JSONObject>() {

    override fun onSuccess(result: JSONObject) {
        Toast.makeText(owner.context, "Reaction added", Toast.LENGTH_SHORT).show()
    }

    override fun onError(e: CometChatException) {
        Toast.makeText(owner.context, "Reaction added", Toast.LENGTH_SHORT).show()
    }
}
