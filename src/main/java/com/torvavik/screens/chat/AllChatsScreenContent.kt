/*
 * Renders the conversation list screen as a box aligned to the top start whose only child is a
 * lazy column. The column's rows are built by ConversationListContent from the shared conversation
 * list and the loading, page and selection states passed in here.
 */
package com.torvavik.screens.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cometchat.pro.models.Conversation
import kotlin.jvm.internal.Ref

class AllChatsScreenContent(
    private val conversations: Ref.ObjectRef<SnapshotStateList<Conversation>>,
    private val activity: AllChatsActivity,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val pageState: androidx.compose.runtime.MutableState<Int>,
    private val selectedState: androidx.compose.runtime.MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.TopStart) {
            // The column paints the theme background, and every row comes from
            // ConversationListContent. This class passes its five constructor values through
            // unchanged.
            LazyColumn(
                modifier = Modifier.background(MaterialTheme.colorScheme.background),
                content = ConversationListContent(conversations, activity, loadingState, pageState, selectedState),
            )
        }
    }
}
