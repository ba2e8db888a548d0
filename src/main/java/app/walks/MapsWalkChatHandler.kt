/*
 * Runs after a Firestore write succeeds, ignoring the Void? result, and links the MapsActivity's
 * signed-in user with the walker shown there in a one-to-one chat. It builds a chat profile and a
 * membership record for each person from the activity's userModel and walkerProfile. It adds both
 * memberships under the chat document's walkerChatMembers subcollection and overwrites each
 * person's users profile. It then opens MainChatActivity on that document. None of these writes is
 * awaited, so the chat screen can open while they are still pending.
 */
package app.walks

import android.content.Intent
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.screens.chat.ChatUser
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.chat.UserSub
import com.torvavik.screens.dogWalking.MapsActivity

class MapsWalkChatHandler(
    private val activity: MapsActivity,
    private val document: DocumentReference,
    private val firestore: FirebaseFirestore,
) : Function1<Void?, Unit> {
    override fun invoke(it: Void?) {
        val user = ChatUser(
            id = activity.userModel?.id ?: "",
            name = activity.userModel?.name ?: "",
            type = activity.userModel?.type ?: "USER",
            photoUrl = activity.userModel?.photoUrl ?: "",
        )
        // The walker is always typed "PARTNER", and a missing name falls back to a fixed display
        // label.
        val walker = ChatUser(
            id = activity.walkerProfile?.id ?: "",
            name = activity.walkerProfile?.name ?: "Torvavik Walker",
            type = "PARTNER",
            photoUrl = activity.walkerProfile?.photoUrl ?: "",
        )
        val milListUser = UserSub(
            activity.userModel?.id ?: "", "USER", System.currentTimeMillis()
        )
        val milListWalker = UserSub(
            activity.walkerProfile?.id ?: "",
            "USER",
            System.currentTimeMillis()
        )
        // add() makes a document with a new generated ID each time, so running this handler twice
        // leaves duplicate membership entries.
        document.collection("walkerChatMembers").add(milListWalker)
        document.collection("walkerChatMembers").add(milListUser)
        // The takeIf check skips the profile write when the id is null or empty, so no users
        // document is ever addressed by an empty id; set() replaces the whole document.
        activity.userModel?.id?.takeIf { id -> id.isNotEmpty() }?.let { id ->
            firestore.collection("users").document(id)
                .set(user)
        }
        activity.walkerProfile?.id?.takeIf { id -> id.isNotEmpty() }?.let { id ->
            firestore.collection("users").document(id)
                .set(walker)
        }
        val intent = Intent(activity, MainChatActivity::class.java)
        // userId carries the walker's id, the person on the other side of the chat, while groupId
        // names the shared chat document.
        intent.putExtra("userId", activity.walkerProfile?.id)
        intent.putExtra("groupId", document.id)
        intent.putExtra("groupName", activity.walkerProfile?.name)
        intent.putExtra("groupIcon", activity.walkerProfile?.photoUrl)
        intent.putExtra("groupType", "SINGLE")
        intent.putExtra("isWalker", true)
        activity.startActivity(intent)
    }
}
