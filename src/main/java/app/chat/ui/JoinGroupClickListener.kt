/*
 * Handles the loaded group snapshot after a join click. It closes the dialog, stores the model,
 * tracks an analytics event, then registers this device for the user.
 */
package app.chat.ui

import app.util3.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.MainChatActivity

class JoinGroupClickListener(private val activity: MainChatActivity) : Function1<DocumentSnapshot, Unit> {
    override fun invoke(p1: DocumentSnapshot) {
        val baseChatModel = p1.toObject(BaseChatModel::class.java)
        activity.dismissLoadingDialog()
        activity.updateChatModel(baseChatModel)
        activity.analytics.trackGroupClickEvent(
            "JoinGroup_Clicked",
            screenName = "chat",
            groupName = baseChatModel?.name,
            groupMembers = (baseChatModel?.members?.size).toString(),
            source = activity.entrySource,
            category = baseChatModel?.category
        )
        val fcm = activity.sharedPref.getString(
            "FCM_TOKEN")
        // The document id "userId_token" means repeated joins overwrite one entry. Write failures
        // go to AppUtils.reportException.
        if(activity.currentUser != null && fcm != null) {
            activity.firestore
                .collection("userDevices")
                .document("${activity.currentUser?.id}_${fcm}")
                .set(
                    hashMapOf("userId" to activity.currentUser?.id, "fcmToken" to fcm))
                .addOnCompleteListener { task -> task.exception?.let { AppUtils.reportException(it) } }
        }
    }
}
