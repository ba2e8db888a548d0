package com.torvavik.screens.dogWalking

import android.content.Intent
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.a_2
import com.torvavik.screens.chat.ChatUser
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.chat.UserSub
import kotlin.jvm.functions.Function1

class StartWalkerChatAction(
    private val mapScreen: StaticMap,
    private val chatClient: a_2,
    private val firestore: FirebaseFirestore
) : Function1<Void?, Unit> {
    /**
     * Writes the chat profiles and the membership entries, then opens the chat. The result
     * argument is not read.
     */
    override fun invoke(result: Void?) {

        // Chat profiles of the current user and the walker
        val currentUserObject = ChatUser(
            name = mapScreen.currentUser?.name ?: "Torvavik Cx",
            photoUrl = mapScreen.currentUser?.photoUrl ?: "",
            systemUserId = mapScreen.currentUser?.id ?: "",
            userGroup = mapScreen.currentUser?.type ?: "USER",
        )

        // The walker's profile is always stored with group "PARTNER". Missing name or photo get
        // fixed fallbacks.
        val walkerObject = ChatUser(
            name = mapScreen.walkerName ?: "Torvavik Walker",
            photoUrl = mapScreen.walkerImage ?: "",
            systemUserId = mapScreen.walkerId ?: "",
            userGroup = "PARTNER",
        )

        //Add current user and walker as users in chat
        val chatUser1 = UserSub(
            id = mapScreen.currentUser?.id ?: "",
            userGroup = "USER",
            userJoin = System.currentTimeMillis()
        )

        // Each membership entry reads the clock separately, so the two join times can differ
        // slightly.
        val chatUser2 = UserSub(
            id = mapScreen.walkerId ?: "",
            userGroup = "USER",
            userJoin = System.currentTimeMillis()
        )

        chatClient.c("walkerChatMembers").m(chatUser1)
        chatClient.c("walkerChatMembers").m(chatUser2)

        // Both profiles are written under "users", keyed by the same ids as the membership
        // entries.
        firestore
            .a("users")
            .n(mapScreen.currentUser?.id ?: "")
            .g(currentUserObject)

        firestore
            .a("users")
            .n(mapScreen.walkerId ?: "")
            .g(walkerObject)

        // The chat opens as a "SINGLE" group with isWalker set. The group id is read from
        // chatClient after the member writes.
        val intent = Intent(mapScreen, MainChatActivity::class.java)
        intent.putExtra("userId", mapScreen.walkerId)
        intent.putExtra("groupId", chatClient.f())
        intent.putExtra("groupName", mapScreen.walkerName)
        intent.putExtra("groupIcon", mapScreen.walkerImage)
        intent.putExtra("groupType", "SINGLE")
        intent.putExtra("isWalker", true)
        mapScreen.startActivity(intent)
    }
}
