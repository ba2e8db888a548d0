/*
 * Shows an icon button drawn by the shared back-icon lambda from ChatScreenComposables; tapping it
 * runs FinishActivityAction, which finishes the held activity. The scope argument is unused.
 */
package com.torvavik.screens.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.torvavik.screens.chat.AllChatsActivity
import com.torvavik.screens.chat.FinishActivityAction
import app.chat.ui.ChatScreenComposables

class CloseButtonItem(
    private val activity: AllChatsActivity
) {

    @Composable
    fun invoke(
        item: LazyItemScope
    ) {
        IconButton(
            onClick = FinishActivityAction(activity),
            content = ChatScreenComposables.backIconLambda
        )
    }
}
