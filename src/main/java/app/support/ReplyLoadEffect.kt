/*
 * Disposable effect that subscribes a ReplyListObserver, built over the shared reply-list Ref, to
 * settingsViewModel.ticketReplies and returns an ObserverDisposable as its cleanup.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.settings.FreshDeskTicketReplyModel
import com.torvavik.screens.settings.SupportTicketDetailsActivity
import kotlin.jvm.internal.Ref

internal class ReplyLoadEffect(
    private val activity: SupportTicketDetailsActivity,
    private val replies: Ref.ObjectRef<SnapshotStateList<FreshDeskTicketReplyModel>>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ReplyListObserver(replies)
        activity.settingsViewModel.ticketReplies.observe(activity, observer)
        // The cleanup object is built from the same observer instance that was just registered.
        return ObserverDisposable(activity, observer)
    }
}
