/*
 * Contract for showing in-app messages, by id or object, and dismissing the current one.
 */
package app.inapp

import com.onesignal.inAppMessages.internal.a_2

interface InAppMessageController {
    suspend fun displayPreviewMessage(messageId: String): Boolean
    suspend fun displayMessage(message: a_2): Boolean
    fun dismissCurrentInAppMessage()
}
