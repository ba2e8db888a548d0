/*
 * Handles the result of a chat-room query for the maps screen. If a room exists it opens that chat
 * with the current walker; otherwise it creates the room document and hands it to
 * MapsWalkChatHandler. User and walker are both read from the activity, so both must be set before
 * the query completes.
 */
package app.walks

import android.content.Intent
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.dogWalking.MapsActivity
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.QuerySnapshot
import shared.ActivityFailureListener

class ChatRoomLookupHandler(
    private val activity: MapsActivity,
    private val db: CollectionReference,
    private val firestore: FirebaseFirestore
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The result arrives untyped, and anything other than a QuerySnapshot makes this cast
        // throw.
        val snapshot = value as QuerySnapshot
        // The dialog is dismissed first so it closes on both branches.
        activity.dismissLoadingDialog()
        if (snapshot.documents.isNotEmpty()) {
            // Only the first match is used; if it cannot map to BaseChatModel, no chat is opened.
            val chat = snapshot.documents[0].toObject(BaseChatModel::class.java)
            if (chat != null) {
                val intent = Intent(activity, MainChatActivity::class.java)

                intent.putExtra("userId", activity.walkerProfile?.id)
                intent.putExtra("groupId", chat.id)
                intent.putExtra("groupName", activity.walkerProfile?.name)
                intent.putExtra("groupIcon", activity.walkerProfile?.photoUrl)

                intent.putExtra("groupType", "SINGLE")
                intent.putExtra("isWalker", true)
                activity.startActivity(intent)
            }
        }
        else {
            // No chat room yet: create one for this user and walker
            val docRef = db.document("${activity.userModel?.id}_${activity.walkerProfile?.id}")
            val task = docRef.set(
                mapOf(
                    "name" to "walkerChatMessages",
                    "id" to "${activity.userModel?.id}_${activity.walkerProfile?.id}",
                    "type" to "SINGLE",
                    "members" to listOf(activity.walkerProfile?.id, activity.userModel?.id),
                    "requestModel" to mapOf(
                        "status" to "ACCEPTED"
                    ),
                    "block" to mapOf(
                        "status" to "INACTIVE",
                        "blockerId" to "",
                        "blockeeId" to ""
                    )
                )
            )
            val success = MapsWalkChatHandler(activity, docRef, firestore)
            task.addOnSuccessListener(
                success
            )
            task.addOnFailureListener(ActivityFailureListener(activity, 7))
        }
    }
}
