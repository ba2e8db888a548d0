/*
 * Draws a back icon button as a lazy list item, and tapping it finishes the blocked-chat activity
 * given to the constructor.
 */
package com.torvavik.screens.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.chat.ui.ChatComposables

class BackButtonItem(
    private val activity: BlockedChatActivity,
) {
    @Composable
    fun LazyItemScope.invoke() {
        IconButton(
            onClick = { activity.finish() },
            content = ChatComposables.backIconComposable,
        )
    }
}
