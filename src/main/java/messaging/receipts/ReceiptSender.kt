/*
 * Sends a message's receive receipt within a chat; may throw JSONException.
 */
package messaging.receipts

import org.json.JSONException

interface ReceiptSender {
    @Throws(JSONException::class)
    suspend fun sendReceiveReceipt(chatId: String, messageId: String, receiverId: String)
}
