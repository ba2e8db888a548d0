/*
 * Reacts to a Firestore snapshot of subscription records. For each subscriber other than the
 * signed-in user, it loads that user's profile document and opens the chat screen with it. Group
 * id, notification and walker flags come from the owning HomeActivity, whose loading dialog is
 * dismissed once a profile arrives.
 */
package com.torvavik.screens.home.ui

import android.content.Intent
import app.util3.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.torvavik.screens.chat.ChatUser
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.chat.UserSub
import scanner.OnboardingTaggedConsumer

class HomeSubscriptionSync internal constructor(
    private val activity: HomeActivity
) : (QuerySnapshot) -> Unit {
    // Opens the chat with every subscribed user other than the signed-in one
    override fun invoke(snapshot: QuerySnapshot) {
        snapshot.forEach { query ->
            try {
                // A record that fails to map, or maps to null, throws here; the catch below
                // swallows it, so that entry is skipped.
                val userSub = query.toObject(UserSub::class.java)!!
                if (userSub.id != activity.currentUser.value?.id) {
                    val task = activity.firestore.collection("users").document(userSub.id).get()
                    task.addOnSuccessListener(OnboardingTaggedConsumer(0) { document ->
                            val user = (document as DocumentSnapshot).toObject(ChatUser::class.java)
                            activity.dismissLoadingDialog()
                            activity.startActivity(Intent(activity, MainChatActivity::class.java).apply {
                                putExtra("groupId", activity.groupId)
                                // A profile that is missing or unmapped falls back to the fixed
                                // name and an empty icon.
                                putExtra("groupName", user?.name ?: "Pawpal")
                                putExtra("groupIcon", user?.photoUrl ?: "")
                                putExtra("userId", user?.id)
                                putExtra("isFromNotif", activity.isFromNotif)
                                putExtra("isWalker", activity.isWalker)
                            })
                        })
                    // A failed profile read is only reported and opens no chat.
                    task.addOnFailureListener { AppUtils.reportException(it) }

                }
            } catch (e: Exception) {
            }
        }
    }
}
