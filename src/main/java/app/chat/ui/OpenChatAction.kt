/*
 * Callable that starts NewChatActivity for a message's sender, passing the sender's uid, name and
 * avatar under the extras uId, groupName and groupIcon.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import com.cometchat.pro.models.BaseMessage
import com.torvavik.screens.chat.NewChatActivity

class OpenChatAction(
    private val context: Context,
    private val message: BaseMessage
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(
            context,
            NewChatActivity::class.java
        )
        intent.putExtra("uId", message.sender?.uid)
        intent.putExtra("groupName", message.sender?.name)
        intent.putExtra("groupIcon", message.sender?.avatar)
        context.startActivity(intent)
    }
}
