/*
 * Processes each document in a query snapshot. It converts the document to a UserSub, skips the
 * one whose id matches the current user, and requests that user's name with a
 * UserSubscriptionHandler as the callback that fills the row.
 */
package app.chat.ui

import app.binding.ChatChildItemBinding
import com.google.firebase.firestore.QuerySnapshot
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.UserSub

class UserSubscriptionsLambda(
    private val chatState: ChatListAdapter,
    private val binding: ChatChildItemBinding,
    private val chatModel: BaseChatModel
) : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        for (childSnapshot in snapshot) {
            // Any exception, including a document that converts to null and fails the !! check,
            // skips only that document, and the loop goes on.
            try {
                val userSub: UserSub = childSnapshot.toObject(UserSub::class.java)!!
                // The current user's own subscription is skipped, so only other users are fetched
                // and bound.
                if (userSub.id == chatState.userId) continue
                val handler: (String, String) -> Unit = UserSubscriptionHandler(binding, chatState, chatModel, userSub)
                chatState.fetchName(userSub.id, handler)
            } catch (e: Exception) { continue }
        }
    }
}
