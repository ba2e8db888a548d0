/*
 * Suspends while collecting the user flow for chatId, handing each emission to a
 * ChatUserCollector.
 */
package com.torvavik.screens.chat

class ChatUserLoadJob(
    private val activity: MainChatActivity,
    private val chatId: String,
) {
    suspend fun load() {
        val viewModel = activity.chatViewModel
        viewModel.getUser(chatId).collect(ChatUserCollector(activity))
    }
}
