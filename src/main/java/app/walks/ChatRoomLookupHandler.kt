package app.walks

import android.content.Intent
import cj.e0_2
import cj.k_2
import app.onboarding.hilt.DelegatingConsumer
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.dogWalking.MapsActivity
import il.b_2
import il.g
import il.t_2
import shared.ActivityFailureListener

class ChatRoomLookupHandler(
    private val activity: MapsActivity,
    private val db: b_2,
    private val firestore: FirebaseFirestore
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Unchecked cast: a value of any other type throws ClassCastException before the dialog is
        // dismissed.
        val snapshot = value as t_2
        // Dismissed before branching, so the loading dialog closes whether a room is found,
        // created or neither.
        activity.dismissLoadingDialog()
        if (snapshot.b().isNotEmpty()) {
            // Only the first matching document is used; if it does not map to BaseChatModel,
            // nothing opens.
            val chat = (snapshot.b()[0] as g).e(BaseChatModel::class.java)
            if (chat != null) {
                val intent = Intent(activity, MainChatActivity::class.java)

                intent.putExtra("userId", activity.walkerData?.id)
                intent.putExtra("groupId", chat.id)
                intent.putExtra("groupName", activity.walkerData?.name)
                intent.putExtra("groupIcon", activity.walkerData?.photoUrl)

                // The room is one-to-one with the walker, so the group name and icon come from
                // walkerData.
                intent.putExtra("groupType", "SINGLE")
                intent.putExtra("isWalker", true)
                activity.startActivity(intent)
            }
        }
        else {
            // No chat room yet: create one for this user and walker
            val docRef = db.n("${activity.userModel?.id}_${activity.walkerData?.id}")
            // The room id is userId_walkerId; a null id is written as the text "null" in both the
            // document id and the "id" field.
            val task = docRef.g(
                mapOf(
                    "name" to "walkerChatMessages",
                    "id" to "${activity.userModel?.id}_${activity.walkerData?.id}",
                    "type" to "SINGLE",
                    "members" to listOf(activity.walkerData?.id, activity.userModel?.id),
                    "requestModel" to mapOf(
                        "status" to "ACCEPTED"
                    ),
                    "block" to mapOf(
                        "status" to "INACTIVE",
                        "blockerId" to "",
                        "blockeeId" to ""
                    )
                )
            ) as e0_2<Void>
            // The success callback gets the same docRef that was just written.
            val success = SearchListingSource(activity, docRef, firestore)
            task.g(
                k_2.a,
                DelegatingConsumer(
                    4,
                    success
                )
            )
            task.d(ActivityFailureListener(activity, 7))
        }
    }
}
