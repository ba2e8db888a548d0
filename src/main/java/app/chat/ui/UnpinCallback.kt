package app.chat.ui

import android.widget.Toast
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.BaseMessage
import org.json.JSONObject

/**
 * Result of unpinning a message: the pin leaves the message and the screen's pins are fetched
 * again. A null message has nothing to take off.
 */
class UnpinCallback(
    private val adapter: ChatMessageAdapter,
    private val message: BaseMessage?
) : CometChat.CallbackListener<JSONObject>() {
    override fun onSuccess(result: JSONObject?) {
        message?.let { adapter.pinnedMessageIds.remove(it.id) }
        adapter.notifyDataSetChanged()
        adapter.updatePins(true)
    }

    override fun onError(e: CometChatException?) {
        Toast.makeText(adapter.context, e?.message ?: "Could not unpin the message", Toast.LENGTH_SHORT).show()
    }
}
