/*
 * Disposable effect that appends each reply published on settingsViewModel.newReply to the reply
 * list held in a Ref, and unregisters its observer when the effect is disposed.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.settings.FreshDeskTicketReplyModel
import com.torvavik.screens.settings.SupportTicketDetailsActivity
import kotlin.jvm.internal.Ref

internal class ReplyAddEffect(
    private val activity: SupportTicketDetailsActivity,
    private val replies: Ref.ObjectRef<SnapshotStateList<FreshDeskTicketReplyModel>>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = object : Observer<FreshDeskTicketReplyModel> {
            override fun onChanged(reply: FreshDeskTicketReplyModel) {
                val captured = reply
                val els = replies
                // Replies are added at the end with no duplicate check, so a reply delivered twice
                // appears twice. The list is a snapshot list, so composables that read it update.
                els.element.add(captured)
            }
        }

        activity.settingsViewModel.newReply.observe(activity, observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                activity.settingsViewModel.newReply.removeObserver(observer)
            }
        }
    }
}
