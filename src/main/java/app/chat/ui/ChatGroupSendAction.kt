/*
 * When invoked, reads the document named by groupId from the activity's Firestore collection and
 * passes the snapshot to JoinGroupClickListener; a failed read goes to AppUtils.reportException
 * instead.
 */
package app.chat.ui

import app.util3.AppUtils
import com.torvavik.screens.chat.MainChatActivity

internal class ChatGroupSendAction(private val activity: MainChatActivity, private val groupId : String) : Function1<Void?, Unit> {

    override fun invoke(result: Void?) {

        activity.firestore.collection(activity.collectionName).document(groupId).get()
                .addOnSuccessListener { JoinGroupClickListener(activity).invoke(it) }
                .addOnFailureListener { AppUtils.reportException(it) }
    }
}
