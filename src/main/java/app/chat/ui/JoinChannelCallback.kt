/*
 * A success callback that records the current user as a member of the chat. On success,
 * CreateUserCallback writes the user profile and then triggers ChatGroupSendAction. Each step runs
 * only after the previous one succeeds, and any failure stops the chain after being reported.
 */
package app.chat.ui

import app.util3.AppUtils
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.chat.UserSub

/**
 * Adds the current user to the chat's "chatMembers" subcollection.
 */
class JoinChannelCallback(
    private val activity: MainChatActivity,
    private val chatId: String
) : (Void?) -> Unit {

    override fun invoke(it: Void?) {
        val a = activity
        a.firestore
            .collection(a.chatsCollection)
            .document(chatId)
            .collection("chatMembers")
            .document(a.currentUser?.id ?: "")
            .set(
                UserSub(
                    a.currentUser?.id ?: "",
                    "USER",
                    System.currentTimeMillis())
            )
            .addOnSuccessListener(CreateUserCallback(a, chatId))
            .addOnFailureListener { AppUtils.reportException(it) }
    }

}
