/*
 * Fills one full-width lazy-list item with LearnSectionContent, built from whatever
 * activity.learnSectionData() returns at composition time; the scope argument is unused.
 */
package com.torvavik.screens.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torvavik.screens.chat.AllChatsActivity
import com.torvavik.screens.learn.LearnSectionContent

class ChatSectionItem(
    private val activity: AllChatsActivity
) {

    @Composable
    fun invoke(
        item: LazyItemScope
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            LearnSectionContent(activity.learnSectionData())
        }
    }
}
