package app.support

import androidx.compose.runtime.Composer
import com.torvavik.screens.settings.AllSupportTicketsActivity

/**
 * Re-invokes the ticket list screen with the stored change flags.
 */
internal class AllSupportTicketsScreenWrapper(
    private val activity: AllSupportTicketsActivity,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; the stored flags are passed with bit 0 set, which Compose
        // treats as a forced recomposition.
        AllSupportTicketsActivity.TicketListScreen(activity, composer, changed or 1)
    }
}
