/*
 * Click callback for an event in the search results: starts the event detail activity from the
 * adapter's context, passing the event id under the "event" extra.
 */
package app.search

import android.content.Intent
import android.view.View
import com.torvavik.feature_torvavik_events.presentation.event_detail_screen.EventDetailActivity
import com.torvavik.screens.search.MixSearchEventModel

class EventClickHandler(
    val owner: SearchResultsAdapter,
    val event: MixSearchEventModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        Intent(owner.context, EventDetailActivity::class.java).also {
            it.putExtra("event", event.id)
            owner.context.startActivity(it)
        }
    }
}
