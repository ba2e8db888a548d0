/*
 * A success callback in a chain of Firestore writes. It stores the current user's profile under
 * their id in "users", and on success hands off to ChatGroupSendAction with the same activity and
 * chat id; failures are only reported.
 */
package app.chat.ui

import com.torvavik.screens.chat.ChatUser
import app.util3.AppUtils
import com.torvavik.screens.chat.MainChatActivity

/**
 * Writes the current user's chat profile to the "users" collection.
 */
class CreateUserCallback(
    private val activity: MainChatActivity,
    private val chatId: String
) : (Void?) -> Unit {

    override fun invoke(it: Void?) {
        val a = activity
        // Each field falls back to an empty string when currentUser is null.
        a.firestore.collection("users")
            .document(a.currentUser?.id ?: "")
            .set(ChatUser(
                name = a.currentUser?.name ?: "",
                type = a.currentUser?.type ?: "",
                photoUrl = a.currentUser?.photoUrl ?: "",
                id = a.currentUser?.id ?: ""))
            .addOnSuccessListener(ChatGroupSendAction(a, chatId))
            .addOnFailureListener { AppUtils.reportException(it) }
    }
}
