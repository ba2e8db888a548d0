/*
 * Acts as a function object that, when invoked, first runs onDone and then asks CometChat to ban
 * the message sender from the receiving group, reporting through BanUserCallback.
 */
package app.chat.ui

import android.content.Context
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.BaseMessage

class BanGroupMember(
  private val context: Context,
    private val message: BaseMessage,
    private val onDone: () -> Unit
) : () -> Unit {

  override fun invoke() {
    onDone()
    CometChat.banGroupMember(message.sender?.uid.toString(), message.receiverUid, BanUserCallback(context))
  }

}
