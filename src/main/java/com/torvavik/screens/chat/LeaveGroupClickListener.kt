/*
 * Leave-group handler that removes the current user from the group document's members array and
 * deletes their chatMembers entry. It logs an analytics event when name and category are known,
 * then dismisses the dialog and closes GroupDetails with a result code.
 */
package com.torvavik.screens.chat

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.firebase.firestore.FieldValue

class LeaveGroupClickListener(private val details: GroupDetails, private val dialog: AlertDialog): (View) -> Unit {
    override fun invoke(p1: View) {
        // With no user, nothing happens and the dialog stays open.
        if (details.user != null) {
            // Neither Firestore write is awaited, so the activity finishes while both are still
            // pending.
            details.db
                .collection("chats")
                .document(details.groupId)
                .update("members", FieldValue.arrayRemove(details.user?.id))
                .addOnFailureListener { }
            details.db
                .collection("chats")
                .document(details.groupId)
                .collection("chatMembers")
                .document(details.user?.id ?: "")
                .delete()
                .addOnFailureListener { }
            details.groupName?.let { gpNm ->
                details.category?.let { cat ->
                    details.analytics.logEvent(
                        "LeaveGroup_Clicked",
                        category = cat,
                        groupName = gpNm
                    )
                }
            }
            // The dialog is dismissed before finish so it does not outlive the activity.
            dialog.dismiss()
            details.setResult(420)
            details.finish()
        }
    }
}
