/*
 * Collects the quoted message sender's user flow into QuotedTextCollector, suspending until the
 * flow completes.
 */
package app.chat.ui

import com.torvavik.screens.chat.MainChatActivity

suspend fun quotedTextSuspend(activity: MainChatActivity) {

    activity.viewModel.getUser(
        activity.usernameMessage?.senderId ?: ""
    ).collect(QuotedTextCollector(activity))
}
