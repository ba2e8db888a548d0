/*
 * Fetches one user through the activity's chat view model and passes a name and photo URL to a
 * callback for every value the user flow emits. show suspends for as long as that flow is being
 * collected.
 */
package com.torvavik.screens.chat

import app.entity.UserEntity
import com.torvavik.screens.chat.viewmodels.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector

class RequestedChatsCoroutine(
    private val activity: RequestedChatsActivity,
    private val userId: String,
    private val onResult: (name: String?, url: String?) -> Unit,
) {
    suspend fun show() {
        activity.chatViewModelLazy.value.getUser(userId).collect(
            RequestedChatsCollector(
                onResult,
            )
        )
    }

    class RequestedChatsCollector(private val onResult: (name: String?, url: String?) -> Unit) : FlowCollector<UserEntity?> {
        override suspend fun emit(value: UserEntity?) {
            // A null user or null fields fall back to "Splooter" for the name and an empty photo
            // URL.
            val name = value?.name ?: "Splooter"
            val photoUrl = value?.photoUrl ?: ""
            onResult(name, photoUrl)
        }
    }
}
