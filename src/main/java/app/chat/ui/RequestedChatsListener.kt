/*
 * Keeps the activity's chatItems in step with a Firestore query. It applies each document change,
 * then submits a filtered copy to the adapter's differ. It updates the blocked-users title,
 * toggles list versus empty state, and dismisses the loading dialog. Errors are logged.
 */
package app.chat.ui

import timber.log.Timber

import android.view.View
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.RequestedChatsActivity

class RequestedChatsListener(private val activity: RequestedChatsActivity) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (value != null) {
            // Each change is applied at its position, so chatItems mirrors the query results.
            for (change in value.documentChanges) {
                val chatModel = change.document.toObject(BaseChatModel::class.java)
                when (change.type) {
                    // A change whose document cannot be converted is skipped by continue.
                    DocumentChange.Type.ADDED -> activity.chatItems.add(change.newIndex, chatModel ?: continue)
                    DocumentChange.Type.MODIFIED -> {
                        // Removing at oldIndex before inserting at newIndex matters, because the
                        // indices describe the list before and after this single change.
                        activity.chatItems.removeAt(change.oldIndex)
                        activity.chatItems.add(change.newIndex, chatModel ?: continue)
                    }
                    DocumentChange.Type.REMOVED -> activity.chatItems.removeAt(change.oldIndex)
                }
            }
            val chatAdapter = activity.chatAdapter
            // The list shows pending requests that are not accepted, not sent by the current user,
            // and not under an active block. A new ArrayList gives the differ a fresh instance.
            chatAdapter.differ.submitList(
                ArrayList(activity.chatItems.filter {
                    it.requestModel != null && it.requestModel?.status != "ACCEPTED" &&
                            it.requestModel?.requesterId != activity.currentUser?.id && it.block.status != "ACTIVE"
                }),
                null
            )
            Timber.d(activity.chatItems.filter {
                it.requestModel != null && it.requestModel?.status != "ACCEPTED" &&
                        it.requestModel?.requesterId != activity.currentUser?.id && it.block.status != "ACTIVE"
            }.toString())
            // Counts only active blocks placed by the current user.
            activity.binding.titleText.text = "Blocked users (${activity.chatItems.filter {
                it.block.status == "ACTIVE" &&
                        it.block.blockerId == activity.currentUser?.id
            }.size})"
            if (activity.chatAdapter.differ.currentList.size > 0) {
                activity.binding.listRv.visibility = View.VISIBLE
                activity.binding.emptyStateLl.visibility = View.GONE
            } else {
                activity.binding.listRv.visibility = View.GONE
                activity.binding.emptyStateLl.visibility = View.VISIBLE
            }
            // The loading dialog is dismissed when a snapshot arrives.
            activity.dismissLoadingDialog()
        } else {
            Timber.e(error)
            activity.dismissLoadingDialog()
        }
        // The adapter is attached after every event, including errors.
        activity.binding.listRv.adapter = activity.chatAdapter
    }
}
