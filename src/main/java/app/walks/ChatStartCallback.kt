/*
 * Finishes opening a one-to-one chat with a walk's walker. It builds a ChatUser for the current
 * user from the fragment's user model and one for the walker from the walk response. It adds both
 * as walkerChatMembers of the given group and saves both profiles under users. It then hides
 * loading and starts MainChatActivity for that group. Missing fields fall back to empty strings,
 * the type USER or a default walker name.
 */
package app.walks

import android.content.Intent
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.screens.chat.ChatUser
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.chat.UserSub
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.functions.Function1

class ChatStartCallback(
    private val fragment: PlansFragment,
    private val response: ScheduledWalksResponse?,
    private val groupChat: com.google.firebase.firestore.DocumentReference,
    private val firestore: FirebaseFirestore,
) : Function1<Void?, Unit> {
    override fun invoke(it: Void?) {
        val fragment = this.fragment
        val userPhotoUrl = fragment.userModel?.photoUrl ?: ""
        val response = this.response
        val walkerPhotoUrl = response?.walker?.photoUrl ?: ""
        val userType = fragment.userModel?.type ?: "USER"
        val userName = fragment.userModel?.name ?: ""
        val userId = fragment.userModel?.id ?: ""
        val me = ChatUser(userName, userType, userPhotoUrl, userId)
        val walkerName = response?.walker?.name ?: "Pawtrail Walker"
        val walkerId = response?.walker?.id ?: ""
        val walkerUser = ChatUser(walkerName, "PARTNER", walkerPhotoUrl, walkerId)

        val userJoinedAt = System.currentTimeMillis()
        val userSub = UserSub(fragment.userModel?.id ?: "", "USER", userJoinedAt)
        val walkerJoinedAt = System.currentTimeMillis()
        val walkerSub = UserSub(response?.walker?.id ?: "", "USER", walkerJoinedAt)
        // add creates a new auto-id document on every call, so running this handler twice
        // registers each member twice. Neither these adds nor the set calls below are awaited, so
        // the chat screen opens while the writes may still be pending.
        this.groupChat.collection("walkerChatMembers").add(walkerSub)
        this.groupChat.collection("walkerChatMembers").add(userSub)

        val users = this.firestore.collection("users")
        // set replaces the whole profile document keyed by the user id with the ChatUser built
        // above.
        users.document(fragment.userModel?.id ?: "").set(me)
        val walkerUsers = this.firestore.collection("users")
        walkerUsers.document(response?.walker?.id ?: "").set(walkerUser)

        fragment.hideLoading()
        val context = fragment.requireContext()
        val intent = Intent(fragment.getContext(), MainChatActivity::class.java)
        // The walker's id, name and photo become the chat's target user, displayed name and icon;
        // null values are passed through as extras unchanged.
        intent.putExtra("userId", response?.walker?.id)
        intent.putExtra("groupId", this.groupChat.id)
        intent.putExtra("groupName", response?.walker?.name)
        intent.putExtra("groupIcon", response?.walker?.photoUrl)
        intent.putExtra("groupType", "SINGLE")
        intent.putExtra("isWalker", true)
        context.startActivity(intent)
    }
}
