/*
 * Click handler that hands the event's URL to any app that handles ACTION_VIEW.
 */
package app.events.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torvavik.model.home.EventModel

internal class OpenEventUrlAction(
    private val event: EventModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.eventUrl))
        // startActivity throws ActivityNotFoundException when no app can handle the URI.
        context.startActivity(intent)
    }
}
