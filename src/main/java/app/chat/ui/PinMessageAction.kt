/*
 * Runs the success callback, then asks the CometChat pin-message extension to pin the message,
 * identified by its id, receiver type and receiver uid. The reply goes to PinMessageCallback.
 */
package app.chat.ui

import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.BaseMessage
import org.json.JSONObject

class PinMessageAction(
    private val message: BaseMessage,
    private val chatController: ChatMessageAdapter,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The callback runs before the request is sent, so it does not wait for the pin result.
        onSuccess()
        val jsonObject = JSONObject()
        jsonObject.put("msgId", message.id)
        jsonObject.put("receiverType", message.receiverType)
        jsonObject.put("receiver", message.receiverUid)
        CometChat.callExtension("pin-message", "POST", "/v1/pin", jsonObject, PinMessageCallback(chatController, message))
    }
}
