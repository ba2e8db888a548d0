/*
 * Callback that finishes the given AllSupportTicketsActivity, closing the ticket list screen when
 * it is invoked.
 */
package app.support

import com.torvavik.screens.settings.AllSupportTicketsActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class TicketsCloseAction(
    private val activity: AllSupportTicketsActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
