/*
 * Handles the result of a query for an existing walk chat. If any document matches, it opens the
 * first one in MainChatActivity. Otherwise it creates a chat document in db and leaves the rest to
 * StartWalkChatHandler once that write succeeds. A failed write only dismisses loading, so no chat
 * opens.
 */
package app.walks

import android.content.Intent
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class WalkChatLookupHandler(
    private val db: CollectionReference,
    private val fragment: ResultCodes,
    private val response: ScheduledWalksResponse?,
    private val firestore: FirebaseFirestore
) : Function1<Any?, Unit> {
    override fun invoke(task: Any?) {
        // A task that is not a QuerySnapshot makes this cast throw ClassCastException.
        val snapshot = (task as QuerySnapshot)
        val document: DocumentReference
        if (snapshot.documents.isNotEmpty()) {
            // Only the first match is used; if toObject returns null, nothing happens and loading
            // stays visible.
            snapshot.documents[0].toObject(BaseChatModel::class.java)?.let {
                fragment.dismissLoading()
                fragment.requireContext().startActivity(Intent(fragment.context, MainChatActivity::class.java).apply {
                    putExtra("userId", response?.walker?.id)
                    putExtra("groupId", it.id)
                    putExtra("groupName", response?.walker?.name)
                    putExtra("groupIcon", response?.walker?.photoUrl)
                    putExtra("groupType", "SINGLE")
                    putExtra("isWalker", true)
                })
            }
        } else {
            // The chat id joins the two ids with an underscore, so user "u1" and walker "w9" give
            // "u1_w9"; a null id appears as the text "null".
            document = db.document(
                "${fragment.userModel?.id}_${
                    response?.walker?.id
                }"
            )
            // set() writes a complete chat record: members list the walker first, the request is
            // already ACCEPTED, and blocking starts INACTIVE with empty ids.
            document.set(
                mapOf(
                    "name" to "walkerChatMessages",
                    "id" to "${fragment.userModel?.id}_${
                        response?.walker?.id
                    }",
                    "type" to "SINGLE",
                    "members" to listOf(response?.walker?.id, fragment.userModel?.id),
                    "requestModel" to mapOf(
                        "status" to "ACCEPTED"
                    ),
                    "block" to mapOf(
                        "status" to "INACTIVE",
                        "blockerId" to "",
                        "blockeeId" to ""
                    )
                )
            ).addOnSuccessListener(StartWalkChatHandler(
                fragment,
                response,
                document,
                firestore
            )::invoke).addOnFailureListener {
                fragment.dismissLoading()
            }
        }
    }
}
