/*
 * Recomposition callback that calls SupportTicketDetailsActivity.renderTicketDetails again with
 * the activity, ticket and flags it captured.
 */
package app.support

import androidx.compose.runtime.Composer
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import com.torvavik.screens.settings.SupportTicketDetailsActivity

/**
 * Re-invokes the ticket details screen with the stored change flags.
 */
internal class SupportTicketDetailsScreenWrapper(
    private val activity: SupportTicketDetailsActivity,
    private val model: FreshdeskTicketsDataModel,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // The force argument is not used, and bit 0 is always set on the stored flags, so 6
        // becomes 7.
        SupportTicketDetailsActivity.renderTicketDetails(activity, model, composer, changed or 1)
    }
}
