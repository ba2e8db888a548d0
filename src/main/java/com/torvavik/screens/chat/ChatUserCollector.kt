/*
 * Turns each user emitted by a flow into a ChatUser appended to the activity's chatUsers list,
 * using fallback values for a null user or null fields. Nothing is added while chatUsers is null.
 */
package com.torvavik.screens.chat

import app.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

class ChatUserCollector(
    private val activity: MainChatActivity,
) : FlowCollector<UserEntity?> {
    override suspend fun emit(value: UserEntity?) {
        activity.chatUsers?.add(
            ChatUser(
                value?.name ?: "Splooter",
                value?.type ?: "USER",
                value?.photoUrl ?: "",
                value?.id ?: "",
            ),
        )
    }
}
