package com.torvavik.screens.onboarding.ui

import android.content.Intent
import com.freshchat.consumer.sdk.Freshchat
import com.torvavik.screens.chat.help_and_support.ui.TorvavikSupportActivity

/**
 * Chooses the support channel each time it is invoked, based on the stored flag.
 */
class OpenSupportAction(private val activity: ReferralActivity) : Function0<Unit> {
    override fun invoke() {
        // When the flag is true, the Freshchat conversation list opens. Otherwise the in-app
        // support activity starts.
        if (activity.sharedPref.getBoolean("isFreshchatEnabled")) {
            Freshchat.showConversations(activity)
        } else {
            val intent = Intent(
                activity,
                TorvavikSupportActivity::class.java
            )
            activity.startActivity(intent)
        }
    }
}
