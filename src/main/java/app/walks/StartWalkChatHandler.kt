/*
 * Runs as the success listener once WalkChatLookupHandler has written a new walk chat document. It
 * opens the chat between the user held by the ResultCodes object and the walker from the scheduled
 * walk. It builds a profile and a membership record for each person and adds both memberships
 * under the document's walkerChatMembers subcollection. It overwrites both users profiles,
 * dismisses the loading state and starts MainChatActivity on the document. None of the Firestore
 * writes is awaited before the chat screen opens.
 */
package app.walks

import android.content.Intent
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.screens.chat.ChatUser
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.chat.UserSub
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class StartWalkChatHandler(
    private val fragment: ResultCodes,
    private val response: ScheduledWalksResponse?,
    private val document: DocumentReference,
    private val firestore: FirebaseFirestore,
) : Function1<Void?, Unit> {
    override fun invoke(it: Void?) {
        // Missing user fields become empty strings, and the type defaults to "USER".
        val user = ChatUser(
            name = fragment.userModel?.name?: "",
            type = fragment.userModel?.type?:"USER",
            photoUrl = fragment.userModel?.photoUrl?:"",
            id = fragment.userModel?.id?:""
        )
        // The walker always gets type "PARTNER", and a missing name falls back to a fixed display
        // label.
        val walker = ChatUser(
            name = response?.walker?.name?:"Torvavik Walker",
            type = "PARTNER",
            photoUrl = response?.walker?.photoUrl?:"",
            id = response?.walker?.id?:""
        )
        // Each membership is stamped with the current time in milliseconds when this handler runs.
        val milListUser = UserSub(fragment.userModel?.id?:"", "USER", System.currentTimeMillis())
        val milListWalker = UserSub(response?.walker?.id?:"","USER", System.currentTimeMillis())
        document.collection("walkerChatMembers").add(milListWalker)
        document.collection("walkerChatMembers").add(milListUser)
        // set() replaces the whole profile document, keyed by the person's id.
        firestore.collection("users").document(fragment.userModel?.id?:"").set(user)
        firestore.collection("users").document(response?.walker?.id?:"").set(walker)
        // Loading is dismissed before navigating, so the indicator is gone whether or not the
        // writes above succeed.
        fragment.dismissLoading()
        fragment.requireContext().startActivity(Intent(fragment.context, MainChatActivity::class.java).apply {
        putExtra("userId", response?.walker?.id)
        putExtra("groupId", document.id)
        putExtra("groupName", response?.walker?.name)
        putExtra("groupIcon", response?.walker?.photoUrl)
        putExtra("groupType", "SINGLE")
        putExtra("isWalker", true)
    })
    }
}
