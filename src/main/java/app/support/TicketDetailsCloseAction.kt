/*
 * Callback that finishes the given SupportTicketDetailsActivity, closing the ticket details screen
 * when it is invoked.
 */
package app.support

import com.torvavik.screens.settings.SupportTicketDetailsActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class TicketDetailsCloseAction(
    private val activity: SupportTicketDetailsActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
