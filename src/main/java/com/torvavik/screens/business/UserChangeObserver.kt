/*
 * Opens a one-to-one chat between the listing activity's current user and each user model it
 * observes, creating the chat in Firestore if none exists. It first queries "chats" for a document
 * whose id joins the two user ids in either order. If one matches, it starts MainChatActivity on
 * that chat. Otherwise it writes a new chat with a pending request, then adds both members and
 * both user profiles, and opens the chat. Failed lookups or chat writes hide the progress
 * indicator and show a toast.
 */
package com.torvavik.screens.business

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.lifecycle.Observer

import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.ChatUser
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.chat.UserSub

/**
 * Uses the activity for its Firestore handle, current user, listing data and progress control, and
 * uses the context to start activities and show toasts.
 */
class UserChangeObserver(
    private val activity: BusinessListingActivity,
    private val context: Context
) : Observer<NewUserModel> {
    /**
     * Runs once for every emitted value, so each emission starts a new query and may start a new
     * chat screen.
     */
    override fun onChanged(value: NewUserModel) {
        val userModel = value
        val chatRef = activity.db.collection("chats")
        // Looks up an existing chat between the two users in either id order
        chatRef
            .whereIn(
                "id", listOf(
                    "${activity.currentUser?.id}_${userModel.id}",
                    "${userModel.id}_${activity.currentUser?.id}"
                )
            )
            .get()
            .addOnSuccessListener {
                // Only the first matching document is used, even if chats exist under both id
                // orders.
                if (it.documents.isNotEmpty()) {
                    // The groupId extra below comes from the model's id field, not from the
                    // Firestore document id.
                    val blChat = it.documents[0].toObject(BaseChatModel::class.java)
                    if (blChat != null) {
                        activity.hideProgress()
                        // The isBl flag and blData tell the chat screen that it was opened from
                        // this listing.
                        Intent(context, MainChatActivity::class.java).apply {
                            putExtra("userId", userModel.id)
                            putExtra("groupId", blChat.id)
                            putExtra("groupName", userModel.name)
                            putExtra("groupIcon", userModel.photoUrl)
                            putExtra("groupType", "SINGLE")
                            putExtra("isBl", true)
                            putExtra("blData", activity.blData)
                            context.startActivity(this)
                        }
                    }
                } else {
                    // A new chat's id is always current user first, for example "u1_u2", and the
                    // lookup above finds it from either side.
                    val chatDoc = chatRef.document("${activity.currentUser?.id}_${userModel.id}")
                    // The current user becomes the requester of a PENDING request, and the block
                    // starts INACTIVE with empty ids.
                    val chat = mapOf(
                        "name" to "walkerChatMessages",
                        "id" to "${activity.currentUser?.id}_${userModel.id}",
                        "type" to "SINGLE",
                        "members" to listOf(userModel.id, activity.currentUser?.id),
                        "requestModel" to mapOf(
                            "status" to "PENDING",
                            "requesterId" to activity.currentUser?.id,
                            "requesteeId" to userModel.id
                        ),
                        "block" to mapOf(
                            "status" to "INACTIVE",
                            "blockerId" to "",
                            "blockeeId" to ""
                        )
                    )
                    // Member entries and user profiles are written only after the chat document
                    // itself is saved.
                    chatDoc.set(chat)
                        .addOnSuccessListener {
                            // "Splooter" and the empty strings are fallbacks used when the
                            // activity has no current user.
                            val currentUserChatUser = ChatUser(
                                name = activity.currentUser?.name ?: "Splooter",
                                photoUrl = activity.currentUser?.photoUrl ?: "",
                                type = activity.currentUser?.type ?: "",
                                id = activity.currentUser?.id ?: ""
                            )
                            val foreignChatUser = ChatUser(
                                name = userModel.name,
                                photoUrl = userModel.photoUrl ?: "",
                                type = userModel.type,
                                id = userModel.id
                            )
                            // Each timestamp is read separately, so the two joinedAt values can
                            // differ by a few milliseconds.
                            val currentUserSub = UserSub(
                                id = activity.currentUser?.id ?: "",
                                role = "USER",
                                joinedAt = System.currentTimeMillis()
                            )
                            val userSub = UserSub(
                                id = userModel.id,
                                role = "USER",
                                joinedAt = System.currentTimeMillis()
                            )
                            // add() creates entries with generated ids, and nothing waits on these
                            // writes or reacts to their failure before the screen opens.
                            chatDoc.collection("chatMembers")
                                .add(currentUserSub)
                            chatDoc.collection("chatMembers")
                                .add(userSub)

                            // Firestore set without merge options replaces the whole users
                            // document with the ChatUser fields.
                            activity.db.collection("users").document(activity.currentUser?.id ?: "").set(currentUserChatUser)
                            activity.db.collection("users").document(userModel.id).set(foreignChatUser)

                            activity.hideProgress()
                            Intent(context, MainChatActivity::class.java).apply {
                                putExtra("userId", userModel.id)
                                // Here chatDoc.id is the composed id written above.
                                putExtra("groupId", chatDoc.id)
                                putExtra("groupName", userModel.name)
                                putExtra("groupIcon", userModel.photoUrl)
                                putExtra("groupType", "SINGLE")
                                putExtra("isBl", true)
                                putExtra("blData", activity.blData)
                                context.startActivity(this)
                            }
                        }
                        .addOnFailureListener { e ->
                            activity.hideProgress()
                            // Uses a fixed message when the exception has no localized text.
                            Toast.makeText(context, e.localizedMessage ?: "Could not open chat", Toast.LENGTH_SHORT).show()
                        }
                }
            }
            .addOnFailureListener {
                // Runs when the lookup query itself fails, so no chat is created.
                activity.hideProgress()
                Toast.makeText(context, it.localizedMessage ?: "Could not open chat", Toast.LENGTH_SHORT).show()
            }
    }
}
