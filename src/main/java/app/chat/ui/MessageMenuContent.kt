/*
 * Composes a vertical list of tappable labels for one message, each bound to an action object that
 * receives the message and usually onDismiss. View Profile, Block and Copy always appear. The
 * other entries depend on whether the viewer sent the message, the sender's role, whether an
 * attachment URL exists, and the viewer's admin or moderator flags. Pin state comes from the
 * adapter's pinnedMessageIds.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.MediaMessage

/**
 * Menu entries for a chat message. Delete, pin and moderation entries depend on
 * whether the viewer sent the message or is a moderator or admin.
 */
class MessageMenuContent(
    private val menu: ChatMessageAdapter,
    private val message: BaseMessage,
    private val currentUserId: String,
    private val isModerator: Boolean,
    private val isAdmin: Boolean,
    private val mediaMessage: MediaMessage?,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val copyText: String
) {
    @Composable
    operator fun invoke() {
        val message = message
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            menu.ClickableText("View Profile", OpenSenderProfileAction(context, message, onDismiss))
            menu.ClickableText("Block", BlockUserAction(context, message, onDismiss))
            menu.ClickableText("Copy", CopyMessageTextAction(copyText, mediaMessage, menu, context, onDismiss))

            // Senders may delete their own messages, and moderators and admins may delete any
            // message. With a null sender, only the flags can grant this.
            if (message.sender?.uid == currentUserId || isModerator || isAdmin) {
                menu.ClickableText("Delete Message", DeleteMessageAction(message, menu, onDismiss, context))
            }

            // DM Expert appears only for an expert's messages sent by someone else, so experts get
            // no entry to message themselves.
            if (message.sender?.role == "expert") {
                if (message.sender?.uid != currentUserId) {
                    menu.ClickableText("DM Expert", OpenChatAction(context, message))
                }
            }

            // A null media message, a null attachment or an empty URL all hide Download.
            val hasFileUrl = !mediaMessage?.attachment?.fileUrl.isNullOrEmpty()
            if (hasFileUrl) {
                menu.ClickableText("Download", ShareAttachmentsAction(mediaMessage, context))
            }

            // Kick, ban and promote are offered to admins and moderators whether or not the message
            // is pinned.
            if (!menu.pinnedMessageIds.contains(message.id) && (isAdmin || isModerator)) {
                // Admins and moderators see exactly one of Pin or Unpin, chosen by whether the
                // message id is in pinnedMessageIds; everyone else sees neither.
                menu.ClickableText("Pin Message", PinMessageAction(message, menu, onDismiss))
            } else if (isAdmin || isModerator) {
                menu.ClickableText("Unpin Message", UnpinMessageAction(message, menu, onDismiss))
            }
            if (isAdmin || isModerator) {
                menu.ClickableText("Kick User", KickMemberAction(context, message, onDismiss))
                menu.ClickableText("Ban User", BanGroupMember(context, message, onDismiss))
                menu.ClickableText("Promote User to Moderator", MakeModeratorAction(context, message, onDismiss))
            }
        }
    }
}
