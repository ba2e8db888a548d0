// Stand-in for the Freshchat support-chat SDK (not served): there is no support server; the SDK object keeps the push
// token and user properties in memory, recognises its own pushes by their "source" and opens no conversation screen.
package com.freshchat.consumer.sdk

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

class Freshchat private constructor() {
    var pushRegistrationToken: String? = null
        private set

    val userProperties: MutableMap<String, String> = mutableMapOf()

    fun setPushRegistrationToken(token: String) {
        pushRegistrationToken = token
    }

    fun setUserProperties(properties: Map<String, String>) {
        userProperties += properties
    }

    companion object {
        private val instance = Freshchat()

        @JvmStatic
        fun getInstance(context: Context): Freshchat = instance

        /** Forgets the signed-in user: token and properties. */
        @JvmStatic
        fun resetUser(context: Context) {
            instance.pushRegistrationToken = null
            instance.userProperties.clear()
        }

        @JvmStatic
        fun isFreshchatNotification(message: RemoteMessage): Boolean = message.data["source"] == "freshchat"

        @JvmStatic
        fun handleFcmMessage(context: Context, message: RemoteMessage) {}

        @JvmStatic
        fun showConversations(context: Context) {}
    }
}
