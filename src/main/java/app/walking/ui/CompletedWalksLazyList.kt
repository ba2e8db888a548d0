package app.walking.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity
import androidx.paging.compose.LazyPagingItems

/**
 * Emits one CompletedWalksListItem row first, then a CompletedWalkItemContent for each element
 * of the paged walks.
 */
class CompletedWalksLazyList(val items: LazyPagingItems<ScheduledWalksResponse>, val activity: CompletedWalksActivity) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            CompletedWalksListItem(activity)(this)
        }
        scope.items(items.itemCount) {
            CompletedWalkItemContent(activity)(this, items[it])
        }
    }
}
