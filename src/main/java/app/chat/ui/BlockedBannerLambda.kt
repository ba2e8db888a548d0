/*
 * Shows the unblock banner with text naming the activity's otherUserName; the Void argument is
 * ignored, so it works the same for any caller.
 */
package app.chat.ui

import app.util4.show
import com.torvavik.screens.chat.MainChatActivity

internal class BlockedBannerLambda(private val chatActivity: MainChatActivity) :
    Function1<Void?, Unit> {
    override operator fun invoke(void: Void?) {
        chatActivity.binding.unblockUserTxt.text =
            "You've blocked ${chatActivity.otherUserName}, unblock the user to send messages"
        chatActivity.binding.unblockUserCl.show()
    }
}
