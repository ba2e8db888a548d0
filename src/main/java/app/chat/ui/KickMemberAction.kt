/*
 * Runs the given function and then asks CometChat to remove the message's sender from the group
 * named by the message's receiver uid, with results going to KickMemberCallback.
 */
package app.chat.ui

import android.content.Context
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.BaseMessage

internal class KickMemberAction(private val context: Context, private val message : BaseMessage, private val getFunction: () -> Unit) : () -> Unit {

    override fun invoke() {

        getFunction()

        // A null sender becomes the text "null" through toString().
        CometChat.kickGroupMember(this.message.sender?.uid.toString(), this.message.receiverUid, KickMemberCallback(this.context))
    }
}
