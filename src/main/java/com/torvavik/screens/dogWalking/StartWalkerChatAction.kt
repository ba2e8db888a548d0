/*
 * Opens a one-to-one chat between the current user and the walker shown on the map screen. It
 * builds profiles and membership entries from the screen's fields, adds both members to the chat
 * document's walkerChatMembers collection, and writes each profile that has a known id into
 * "users". It then starts the chat activity, with the chat document's id as the group id. None of
 * the Firestore writes is awaited, so the chat screen can open before they finish.
 */
package com.torvavik.screens.dogWalking

import android.content.Intent
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.DocumentReference
import com.torvavik.screens.chat.ChatUser
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.chat.UserSub

class StartWalkerChatAction(
    private val mapScreen: StaticMap,
    private val chatClient: DocumentReference,
    private val firestore: FirebaseFirestore
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {

        // Chat profiles of the current user and the walker
        val currentUserObject = ChatUser(
            name = mapScreen.currentUser?.name ?: "Torvavik Cx",
            photoUrl = mapScreen.currentUser?.photoUrl ?: "",
            id = mapScreen.currentUser?.id ?: "",
            type = mapScreen.currentUser?.type ?: "USER",
        )

        val walkerObject = ChatUser(
            name = mapScreen.walkerName ?: "Torvavik Walker",
            photoUrl = mapScreen.walkerImage ?: "",
            id = mapScreen.walkerId ?: "",
            type = "PARTNER",
        )

        //Add current user and walker as users in chat
        val chatUser1 = UserSub(
            id = mapScreen.currentUser?.id ?: "",
            role = "USER",
            joinedAt = System.currentTimeMillis()
        )

        // The walker's membership entry also has role USER, while its profile type is PARTNER.
        val chatUser2 = UserSub(
            id = mapScreen.walkerId ?: "",
            role = "USER",
            joinedAt = System.currentTimeMillis()
        )

        // add creates a new document with an automatic id on each call, so running this action
        // again adds duplicate membership entries.
        chatClient.collection("walkerChatMembers").add(chatUser1)
        chatClient.collection("walkerChatMembers").add(chatUser2)

        // Each profile with a known id is written under "users", keyed by the same ids as the
        // membership entries.
        val currentUserId = mapScreen.currentUser?.id
        // An empty or null id skips the write, because document() rejects an empty path. The
        // membership entries above are still added with an empty id.
        if (!currentUserId.isNullOrEmpty()) {
            firestore
                .collection("users")
                .document(currentUserId)
                .set(currentUserObject)
        }

        val walkerId = mapScreen.walkerId
        if (!walkerId.isNullOrEmpty()) {
            firestore
                .collection("users")
                .document(walkerId)
                .set(walkerObject)
        }

        // The walker's fields become the chat's user id, name and icon; a null field is put in as
        // a null extra.
        val intent = Intent(mapScreen, MainChatActivity::class.java)
        intent.putExtra("userId", mapScreen.walkerId)
        intent.putExtra("groupId", chatClient.id)
        intent.putExtra("groupName", mapScreen.walkerName)
        intent.putExtra("groupIcon", mapScreen.walkerImage)
        intent.putExtra("groupType", "SINGLE")
        intent.putExtra("isWalker", true)
        mapScreen.startActivity(intent)
    }
}
