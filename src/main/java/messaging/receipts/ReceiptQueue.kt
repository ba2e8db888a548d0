/*
 * Queues receive receipts for messages, identified by message id.
 */
package messaging.receipts

interface ReceiptQueue {
    fun enqueueReceiveReceipt(messageId: String)
}
