/*
 * Opens UserPublicProfileView for the sender of a CometChat message and then runs onComplete. A
 * null sender or uid is sent as an empty "userId" extra. onComplete runs right after startActivity
 * returns.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import com.cometchat.pro.models.BaseMessage
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView

internal class OpenSenderProfileAction(
    private val context: Context,
    private val message: BaseMessage,
    private val onComplete: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(context, UserPublicProfileView::class.java)
        val uid = message.sender?.uid.orEmpty()
        intent.putExtra("userId", uid)
        context.startActivity(intent)
        onComplete()
    }
}
