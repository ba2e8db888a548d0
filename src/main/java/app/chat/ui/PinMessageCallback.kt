package app.chat.ui

import android.widget.Toast
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.core.CometChat
import org.json.JSONObject

/**
 * Result of pinning a message: the pin shows on the message at once and the screen's pins are
 * fetched again.
 */
class PinMessageCallback(
    private val adapter: ChatMessageAdapter,
    private val message: BaseMessage
) : CometChat.CallbackListener<JSONObject>() {
    override fun onSuccess(result: JSONObject?) {
        if (!adapter.pinnedMessageIds.contains(message.id)) adapter.pinnedMessageIds.add(message.id)
        adapter.notifyDataSetChanged()
        adapter.updatePins(true)
    }

    override fun onError(e: CometChatException?) {
        Toast.makeText(adapter.context, e?.message ?: "Could not pin the message", Toast.LENGTH_SHORT).show()
    }
}
