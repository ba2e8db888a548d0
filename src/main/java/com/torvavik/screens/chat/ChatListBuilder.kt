/*
 * Fills the blocked-users lazy list when invoked on a LazyListScope. It adds a back button row,
 * then ten shimmer rows if the list is empty and still loading, or an empty-state row if it is
 * empty and done loading, and finally one row per user.
 */
package com.torvavik.screens.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.ui.BlockedUsersItem
import app.chat.ui.ChatComposables
import app.chat.ui.ListItemLookup
import com.cometchat.pro.models.User
import kotlin.jvm.internal.Ref

class ChatListBuilder(
    private val conversations: Ref.ObjectRef<SnapshotStateList<User>>,
    private val activity: BlockedChatActivity,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val pageState: androidx.compose.runtime.MutableState<Int>,
    private val selectedState: androidx.compose.runtime.MutableState<Int>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            BackButtonItem(activity).run { invoke() }
        }

        // Placeholder rows while the list is empty and still loading
        val needsPlaceholders = conversations.element.isEmpty() && loadingState.value
        if (needsPlaceholders) {
            repeat(10) {
                scope.item { ShimmerPlaceholderItem(activity).run { invoke() } }
            }
        } else if (conversations.element.isEmpty() && !loadingState.value) {
            scope.item(content = ChatComposables.emptyStateComposable)
        }

        val items = conversations.element
        // Rows are keyed by position because key is null. An empty list adds no rows here, leaving
        // only the rows added above.
        scope.items(
            count = items.size,
            key = null,
            contentType = ListItemLookup(items),
            itemContent = BlockedUsersItem(
                conversations = items,
                activity = activity,
                pageState = pageState,
                selectedState = selectedState,
                fullList = conversations,
            ),
        )
    }
}
