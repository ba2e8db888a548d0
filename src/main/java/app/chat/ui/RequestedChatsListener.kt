package app.chat.ui

import timber.log.Timber

import android.view.View
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.RequestedChatsActivity

class RequestedChatsListener(private val activity: RequestedChatsActivity) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (value != null) {
            // Every change is appended, including modified and removed ones, so chatItems can hold
            // one chat several times.
            for (change in value.documentChanges) {
                val chatModel = change.document.toObject(BaseChatModel::class.java)
                activity.chatItems.add(chatModel ?: continue)
            }
            val chatAdapter = activity.chatAdapter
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
            // Counts only active blocks placed by the current user; repeated entries count again.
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
            // The loading dialog is dismissed only when a snapshot arrives.
            activity.dismissLoadingDialog()
        }
        // Attached even when the snapshot is null, such as after an error.
        activity.binding.listRv.adapter = activity.chatAdapter
    }
}
