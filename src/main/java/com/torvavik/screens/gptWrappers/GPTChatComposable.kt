package com.torvavik.screens.gptWrappers

import androidx.compose.runtime.Composable

// Composable content that shows the chat screen of the given activity for a message.
class GPTChatComposable(val activity: GPTChatActivity, val message: String?) {
    @Composable
    operator fun invoke() {
        // ChatScreen runs with the activity as receiver; message may be null.
        with(activity) { ChatScreen(message) }
    }
}
