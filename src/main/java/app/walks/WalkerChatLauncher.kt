/*
 * Handles the result of a query for a one-to-one chat between the current user and a walk's
 * walker. If the query returns documents, the first one is read as BaseChatModel and
 * MainChatActivity opens with the walker's id, name and photo plus the chat id. Otherwise a new
 * chat document is written, with ChatStartCallback handling success and ChatFailureListener
 * handling failure.
 */
package app.walks

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.FirebaseFirestore
import app.chat.ui.ChatTypedConsumer
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class WalkerChatLauncher(
    private val database: CollectionReference,
    private val owner: PlansFragment,
    private val response: ScheduledWalksResponse?,
    private val firestore: FirebaseFirestore
) : (QuerySnapshot) -> Unit {
    override fun invoke(chatResult: QuerySnapshot) {
        val documents = chatResult.documents
        val snapshot = !documents.isEmpty()
        val user = owner.userModel

        if (snapshot) {
            // Document exists
            val document = documents[0]

            val snapshot = document

            // Hiding the loading indicator and starting the chat both run only when the document
            // converts to a BaseChatModel.
            val modelData = snapshot.toObject(BaseChatModel::class.java)

            if (modelData != null) {
                owner.hideLoading()

                val ctx = owner.requireContext()

                val newIntent = Intent(owner.context, MainChatActivity::class.java)
                newIntent.putExtra("userId", response?.walker?.id)
                newIntent.putExtra("groupId", modelData.id)
                newIntent.putExtra("groupName", response?.walker?.name)
                newIntent.putExtra("groupIcon", response?.walker?.photoUrl)
                newIntent.putExtra("groupType", "SINGLE")
                newIntent.putExtra("isWalker", true)

                ctx.startActivity(newIntent)
            }

        } else {
            // Document does not exist, create a new one
            val docRef = database.document("${user?.id}_${response?.walker?.id}")

            // The new chat starts already accepted and unblocked, with both ids listed as members.
            val data = mapOf(
                "name" to "walkerChatMessages",
                "id" to "${user?.id}_${response?.walker?.id}",
                "type" to "SINGLE",
                "members" to listOf(response?.walker?.id, user?.id),
                "requestModel" to mapOf("status" to "ACCEPTED"),
                "block" to mapOf("status" to "INACTIVE", "blockerId" to "", "blockeeId" to "")
            )

            val setTask: Task<Void> = docRef.set(data)
            val taskImpl = setTask
            // Opening the chat after the write is left to ChatStartCallback, which receives the
            // new document reference and the Firestore instance.
            taskImpl.addOnSuccessListener(ChatTypedConsumer(2, ChatStartCallback(owner,response,docRef,firestore) as (Any?) -> Unit))
            taskImpl.addOnFailureListener(ChatFailureListener(owner, 11))
        }
    }
}
