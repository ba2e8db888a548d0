/*
 * Fills the chat screen's lazy list. It first adds four fixed header items, then either ten
 * loading placeholders, an empty-state item or nothing, and then one AllChatsItemRenderer row per
 * conversation. The list is read through the shared Ref each time this runs. Each row also gets
 * the page and scroll-index states and the Ref itself.
 */
package com.torvavik.screens.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cometchat.pro.models.Conversation
import kotlin.jvm.internal.Ref
import app.chat.ui.ChatScreenComposables
import app.chat.ui.AllChatsItemRenderer
import app.chat.ui.ListElementLookup

class ConversationListContent(
    private val conversations: Ref.ObjectRef<SnapshotStateList<Conversation>>,
    private val activity: AllChatsActivity,
    private val loading: MutableState<Boolean>,
    private val page: MutableState<Int>,
    private val scrollIndex: MutableState<Int>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {

        /* ---------------- HEADER SECTION ---------------- */

        scope.item { CloseButtonItem(activity).invoke(this) }
        scope.item { GroupsIntroItem(activity).invoke(this) }
        scope.item { ChatSectionItem(activity).invoke(this) }
        scope.item { BlockedUsersItem(activity).invoke(this) }

        /* ---------------- LOADING / EMPTY STATE ---------------- */

        val list = conversations.element
        // Placeholders show only while the list is empty and loading is true. An empty list with
        // loading false shows the empty state instead, and a non-empty list shows neither; in the
        // empty cases the rows section adds zero items.
        if (list.isEmpty() && loading.value) {

                // Ten identical LoadingItem entries stand in for rows until data arrives.
                repeat(10) {
                    scope.item { LoadingItem(activity).invoke(this) }
                }

        } else if (list.isEmpty() && !loading.value) {
            scope.item(content = ChatScreenComposables.emptyStateLambda)
        }

        /* ---------------- LIST ITEMS ---------------- */

        scope.items(
            count = list.size,
            contentType = ListElementLookup(list)
        ) { index ->

            AllChatsItemRenderer(
                conversations = list,
                activity = activity,
                pageCount = page,
                scrollStateIndex = scrollIndex,
                allConversations = conversations

            ).invoke(
                scope = this,
                index = index

            )
        }
    }
}
