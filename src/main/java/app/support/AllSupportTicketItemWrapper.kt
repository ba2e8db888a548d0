/*
 * Recomposition callback that calls AllSupportTicketsActivity.TicketItem again with the activity,
 * ticket and flags captured at construction.
 */
package app.support

import androidx.compose.runtime.Composer
import com.torvavik.screens.settings.AllSupportTicketsActivity
import com.torvavik.screens.settings.FreshdeskTicketsDataModel

/**
 * Re-invokes a single ticket item with the stored change flags.
 */
internal class AllSupportTicketItemWrapper(
    private val activity: AllSupportTicketsActivity,
    private val model: FreshdeskTicketsDataModel,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // Ignores force and passes the stored flags with bit 0 set, so 4 becomes 5.
        AllSupportTicketsActivity.TicketItem(activity, model, composer, changed or 1)
    }
}
