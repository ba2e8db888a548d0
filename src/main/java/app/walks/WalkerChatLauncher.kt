package app.walks

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class WalkerChatLauncher(
    private val database: il.b_2,
    private val owner: PlansFragment,
    private val response: ScheduledWalksResponse?,
    private val firestore: FirebaseFirestore
) : (il.t_2) -> Unit {
    override fun invoke(chatResult: il.t_2) {
        val documents = chatResult.b()
        val snapshot = !documents.isEmpty()
        val user = owner.userModel

        if (snapshot) {
            // Document exists
            val document = documents[0]

            val snapshot = document as il.g

            val modelData = snapshot.e(BaseChatModel::class.java)

            if (modelData != null) {
                owner.hideLoader()

                // requireContext throws if the fragment is no longer attached, so no activity
                // starts in that case.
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
            val docRef = database.n("${user?.id}_${response?.walker?.id}")

            // The document id and its "id" field share the userId_walkerId form. A null id appears
            // as the text "null" in both.
            val data = mapOf(
                "name" to "walkerChatMessages",
                "id" to "${user?.id}_${response?.walker?.id}",
                "type" to "SINGLE",
                "members" to listOf(response?.walker?.id, user?.id),
                "requestModel" to mapOf("status" to "ACCEPTED"),
                "block" to mapOf("status" to "INACTIVE", "blockerId" to "", "blockeeId" to "")
            )

            val setTask: Task<Void> = docRef.g(data)
            val taskImpl = setTask as cj.e0_2<Void>
            // This branch does not open the chat; everything after the write is left to these
            // listeners.
            taskImpl.g(cj.k_2.a, ChatTypedConsumer<Void>(2, ChatStartCallback(owner,response,docRef,firestore)))
            taskImpl.d(ChatFailureListener(owner, 11))
        }
    }
}
