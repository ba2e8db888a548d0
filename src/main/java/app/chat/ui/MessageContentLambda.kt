/*
 * A composable function object that draws the reactions menu for one chat message. It passes along
 * the message, the holder's item view, the media and text parts, and the adapter's role flags and
 * current user ID.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.TextMessage
import kotlin.jvm.internal.Ref

class MessageContentLambda(
    private val visibleState: Ref.ObjectRef<MutableState<Boolean>>,
    private val owner: ChatMessageAdapter,
    private val message: BaseMessage,
    private val holder: ChatMessageAdapter.MessageViewHolder,
    private val mediaRef: MediaMessage?,
    private val textRef: TextMessage?
) {
    // Shows the reactions menu only while the visibility state is set
    @Composable
    operator fun invoke() {
        // Reading the state's value during composition means a change to it recomposes this block.
        // The state sits in an ObjectRef, so the dismiss action below gets the same holder.
        if (visibleState.element.value) {
            owner.MessageReactions(
                message = message,
                context = holder.itemView,
                mediaMessage = mediaRef,
                text = textRef?.text,
                isAdminOrOwner = owner.isAdmin,
                isModeratorOrDeputyModerator = owner.isModerator,
                currentUserId = owner.currentUserId,
                onReaction = ReactionPostLambda(owner),
                onDismiss = ResetBooleanAction(visibleState)
            )
        }
    }
}
