/*
 * Launches an animated scroll of the lazy list to the last index of the shared message holder.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.model.MessageGPTUser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ScrollToBottomAction(
    private val scope: CoroutineScope,
    private val messages: Ref.ObjectRef<SnapshotStateList<MessageGPTUser>>,
    private val listState: LazyListState,
) : () -> Job {

    /**
     * Each call starts a new coroutine in the given scope and returns its Job without waiting for
     * the scroll.
     */
    override fun invoke(): Job {
        return scope.launch {
            // The size is read when the coroutine runs. The emptiness check prevents a target
            // index of -1.
            if (messages.element.isNotEmpty()) {
                // For example, 5 messages scroll to index 4.
                listState.animateScrollToItem(messages.element.size - 1)
            }
        }
    }
}
