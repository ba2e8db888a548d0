/*
 * Runs after a chat document has been created: it adds both people as members of that chat, writes
 * their user profiles and opens the chat screen for it. The member writes and profile writes are
 * started but not awaited, so the chat activity launches before Firestore confirms them.
 */
package app.walks

import android.content.Context
import android.content.Intent
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.chat.ChatUser
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.chat.UserSub
import com.torvavik.screens.dogWalking.db.WalkerProfile

class ChatCreateLambda(
    private val user: NewUserModel?,
    private val walker: WalkerProfile?,
    private val chatRef: DocumentReference,
    private val firestore: FirebaseFirestore,
    private val context: Context
) : (Void?) -> Unit {
    override fun invoke(ignored: Void?) {
        // A missing user or walker leaves its photo, name and id as empty strings, or as the fixed
        // fallbacks below.
        val userImage = user?.photoUrl ?: ""
        val walkerImage = walker?.photoUrl ?: ""

        val chatUser = ChatUser(
            name = user?.name ?: "",
            type = user?.type ?: "USER",
            photoUrl = userImage,
            id = user?.id ?: ""
        )

        val walkerUser = ChatUser(
            name = walker?.name ?: "Pawtrail Walker",
            type = "PARTNER",
            photoUrl = walkerImage,
            id = walker?.id ?: ""
        )

        // Both membership records share the role "USER" and are stamped with the current time when
        // this lambda runs.
        val subscriber = UserSub(
            joinedAt = System.currentTimeMillis(),
            id = user?.id ?: "",
            role = "USER"
        )

        val publisher = UserSub(
            joinedAt = System.currentTimeMillis(),
            id = walker?.id ?: "",
            role = "USER"
        )

        chatRef.collection("walkerChatMembers").add(publisher)
        chatRef.collection("walkerChatMembers").add(subscriber)

        // set() without merge options replaces the whole document at that id with the chat
        // profile.
        firestore.collection("users").document(user?.id ?: "").set(chatUser)
        firestore.collection("users").document(walker?.id ?: "").set(walkerUser)

        // The chat screen receives the walker as the other party and the chat document id as the
        // group id; walker extras are null when walker is null.
        val intent = Intent(context, MainChatActivity::class.java)
        intent.putExtra("userId", walker?.id)
        intent.putExtra("groupId", chatRef.id)
        intent.putExtra("groupName", walker?.name)
        intent.putExtra("groupIcon", walker?.photoUrl)
        intent.putExtra("groupType", "SINGLE")
        intent.putExtra("isWalker", true)
        context.startActivity(intent)
    }
}
