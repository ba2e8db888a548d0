/*
 * Click handler that starts the event detail activity and passes the event's id in the "event"
 * extra.
 */
package app.events.ui2

import android.content.Context
import android.content.Intent
import com.torvavik.feature_torvavik_events.presentation.event_detail_screen.EventDetailActivity
import com.torvavik.model.home.EventModel

internal class OpenEventDetailAction(
    private val eventId: String,
    private val context: Context,
    private val event: EventModel,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, EventDetailActivity::class.java)
        // When eventId is empty, the id of the event model is sent instead.
        intent.putExtra("event", eventId.ifEmpty { event.id })
        context.startActivity(intent)
    }
}
