/*
 * Runs the callback first, then asks the pin-message extension to unpin the message via DELETE
 * /v1/unpin. The message's id, receiver type and receiver uid go in the body. With a null message
 * these keys are omitted, because JSONObject.put with null removes the mapping.
 */
package app.chat.ui

import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.BaseMessage
import org.json.JSONObject

class UnpinMessageAction(
    private val message: BaseMessage?,
    private val listener: ChatMessageAdapter,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
        val jsonObject = JSONObject()
        jsonObject.put("msgId", message?.id)
        jsonObject.put("receiverType", message?.receiverType)
        jsonObject.put("receiver", message?.receiverUid)
        CometChat.callExtension(
            "pin-message",
            "DELETE",
            "/v1/unpin",
            jsonObject,
            UnpinCallback(listener, message)
        )
    }
}
