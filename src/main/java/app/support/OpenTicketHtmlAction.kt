/*
 * Click handler that opens HTMLViewActivity to show the current ticket's description. The ticket
 * is read from the shared state when the click happens, not when the handler is built.
 */
package app.support

import android.content.Intent
import androidx.compose.runtime.MutableState
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import com.torvavik.screens.settings.HTMLViewActivity
import com.torvavik.screens.settings.SupportTicketDetailsActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class OpenTicketHtmlAction(
    private val ticketState: MutableState<FreshdeskTicketsDataModel?>,
    private val activity: SupportTicketDetailsActivity,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val intent = Intent(activity, HTMLViewActivity::class.java)
        val fd = SupportTicketDetailsActivity.unwrapTicket(ticketState)
        // If the state holds no ticket, the extra is stored as null, so the viewer receives no
        // description text.
        intent.putExtra("htmlContent", fd?.description)
        activity.startActivity(intent)
    }
}
