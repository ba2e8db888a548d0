/*
 * Item content for a lazy list of ticket replies. For each position it takes that reply from the
 * list and draws it with the activity's renderReplyBubble, passing along the caller's composer.
 */
package app.support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.torvavik.screens.settings.FreshDeskTicketReplyModel
import com.torvavik.screens.settings.SupportTicketDetailsActivity
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class TicketReplyItemsContent(
    private val replies: List<FreshDeskTicketReplyModel>,
    private val activity: SupportTicketDetailsActivity
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        composer: Composer?,
        `$changed`: Int
    ) {
        // index comes from the lazy list and must be below the size of replies; otherwise the
        // lookup throws IndexOutOfBoundsException.
        val replyItem = replies[index]
        SupportTicketDetailsActivity.renderReplyBubble(activity, replyItem, composer, 0)
    }
}
