package com.torvavik.screens.chat

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException

/**
 * Result of leaving a CometChat group from its details screen. Once the server has dropped the
 * member, the dialog closes and the screen finishes with result 420, as a Firestore group's leave
 * does; a failure is only shown.
 */
class LeaveGroupCallback(
    private val details: NewGroupDetails,
    private val dialog: AlertDialog
) : CometChat.CallbackListener<String>() {
    override fun onSuccess(result: String?) {
        dialog.dismiss()
        details.setResult(420)
        details.finish()
    }

    override fun onError(e: CometChatException?) {
        Toast.makeText(details, e?.message ?: "Could not leave the group", Toast.LENGTH_SHORT).show()
    }
}
