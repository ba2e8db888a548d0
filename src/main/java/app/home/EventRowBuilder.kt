/*
 * Adds one lazy-list row for each item the paging items currently count. Each row is drawn by a
 * fresh EventCardItem built with the same activity, tracker and category.
 */
package app.home

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import app.util3.AnalyticsTracker
import com.torvavik.model.home.EventModel

class EventRowBuilder(
    private val pagingItems: LazyPagingItems<EventModel>,
    private val activity: Activity,
    private val handler: AnalyticsTracker,
    private val category: String
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Indexing pagingItems inside the row reads that position's item, which may be null;
        // EventCardItem then draws nothing for it.
        scope.items(count = pagingItems.itemCount) { EventCardItem(activity, handler, category)(this, pagingItems[it]) }
    }
}
