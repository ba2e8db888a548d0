/*
 * Fills a lazy list with the chat messages whose title matches this screen. Messages are taken
 * from the shared holder, kept if their title matches and ordered by createdAt, and then each row
 * is drawn through MessageItemContent. The filtered and sorted copy is rebuilt on every
 * invocation, so later changes to the holder appear on the next pass.
 */
package app.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.model.MessageGPTUser
import com.torvavik.screens.gptWrappers.GPTChatActivity
import kotlin.jvm.internal.Ref

internal class ChatMessagesListBuilder(
    private val messages: Ref.ObjectRef<SnapshotStateList<MessageGPTUser>>,
    private val title: String,
    private val activity: GPTChatActivity,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyListScope,
    ) {
        // Only messages whose title equals this screen's title are kept; other chats stored in the
        // same list are dropped here.
        val filtered = messages.element.filter { it.title == title }
        // Sorting oldest first means the newest message ends up at the last index.
        val sorted = filtered.sortedWith(CreatedAtSortComparator())

        // With key null, rows are identified by position. Every content type comes out null,
        // because NullKeySelector returns null for each item.
        scope.items(
            count = sorted.size,
            key = null,
            contentType = IndexedItemKeyMapper(NullKeySelector, sorted),
            itemContent = { index -> MessageItemContent(sorted, activity).invoke(this, index) },
        )
    }
}
