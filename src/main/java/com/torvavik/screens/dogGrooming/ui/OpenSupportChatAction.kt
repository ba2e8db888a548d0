/*
 * Opens support chat for the given activity. When the shared-preference flag isFreshchatEnabled is
 * true it shows Freshchat conversations; otherwise it starts TorvavikSupportActivity with an
 * explicit intent.
 */
package com.torvavik.screens.dogGrooming.ui

import android.content.Intent

import com.freshchat.consumer.sdk.Freshchat
import com.torvavik.screens.chat.help_and_support.ui.TorvavikSupportActivity

internal class OpenSupportChatAction(private val activity: GroomingSessionsActivity) : Function0<Unit> {

    override fun invoke() {
        if (activity.sharedPref.getBoolean("isFreshchatEnabled")) {
            Freshchat.showConversations(activity)
        } else {
            // Support chat
            activity.startActivity(Intent(activity, TorvavikSupportActivity::class.java))
        }
    }
}
