/*
 * Renders one row of a lazy conversation list. Compose change bits decide whether the row can be
 * skipped. Otherwise the row records its index as selected, asks the activity's conversations
 * request for the next page when near the end of the loaded data, and draws through the activity's
 * ConversationItem. A shared weak map remembers, per scroll state, which value already triggered a
 * fetch, so each value fetches once.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.User
import com.torvavik.screens.chat.AllChatsActivity
import com.torvavik.screens.chat.ConversationsCallback
import kotlin.jvm.internal.Ref
import java.util.WeakHashMap

// The scrollState value for which the next page was last requested, per scroll state.
private val requestedPages = WeakHashMap<MutableState<Int>, Int>()

class AllChatsItemRenderer(
    private val conversations: List<Conversation>,
    private val activity: AllChatsActivity,
    private val selectedIndex: MutableState<Int>,
    private val scrollState: MutableState<Int>,
    private val popupState: Ref.ObjectRef<MutableState<Boolean>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(
        p1: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Mask 14 holds p1's change state. When it is unknown, the composer is asked and 4
        // (changed) or 2 (same) is recorded. The index uses mask 112 the same way, with 32 or 16.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(p1)) 4 else 2
        }
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The row is skipped only when the bits show both arguments unchanged and the composer is
        // skipping.
        if ((dirty and 731) != 146 || !composer.skipping) {
            val conversation = conversations.get(index)
            selectedIndex.value = index
            // Load the next page when close to the end of the loaded conversations.
            if (scrollState.value * activity.pageLimit - index <= 10 && requestedPages[scrollState] != scrollState.value) {
                // E.g. scrollState 2, pageLimit 30: the first index from 50 up calls fetchNext once
                // for that scrollState value.
                requestedPages[scrollState] = scrollState.value
                activity.conversationsRequest?.fetchNext(ConversationsCallback(scrollState, activity, popupState))
            }
            // Users whose role is "walker" get an empty group. Each branch keeps its own group key
            // so the two layouts stay distinct.
            if (conversation.conversationWith is User) {
                composer.startReplaceableGroup(-1256621873)
                val user = conversation.conversationWith as User
                if (user.role != "walker") {
                    activity.ConversationItem(index, conversation, composer, 576 or (dirty shr 3 and 14))
                }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1256621545)
                activity.ConversationItem(index, conversation, composer, 576 or (dirty shr 3 and 14))
                composer.endReplaceableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
