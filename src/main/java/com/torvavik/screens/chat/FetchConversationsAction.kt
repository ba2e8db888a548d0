/*
 * Starts a fresh conversation fetch. It sets loading to true and stores a new request capped at
 * activity.pageLimit in the activity. It then fetches the first page into AllChatsRefreshCallback,
 * which gets the loading and loaded states and the shared list.
 */
package com.torvavik.screens.chat

import com.cometchat.pro.core.ConversationsRequest
import com.cometchat.pro.models.Conversation
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.chat.AllChatsActivity
import com.torvavik.screens.chat.AllChatsRefreshCallback

class FetchConversationsAction(
    private val loading: MutableState<Boolean>,
    private val loaded: MutableState<Boolean>,
    private val activity: AllChatsActivity,
    private val conversations: Ref.ObjectRef<SnapshotStateList<Conversation>>
) : Function0<Unit> {
    override fun invoke() {
        loading.value = true

        val builder = ConversationsRequest.ConversationsRequestBuilder()
        // Each call replaces the stored request, so later fetchNext calls go through this new one
        // rather than the previous one.
        activity.conversationsRequest = builder.setLimit(activity.pageLimit).build()

        activity.conversationsRequest?.fetchNext(
            AllChatsRefreshCallback(
                loading,
                loaded,
                activity,
                conversations
            )
        )
    }
}
