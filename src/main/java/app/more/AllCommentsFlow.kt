/*
 * Wraps a paging flow so that collecting it collects the upstream through a private collector,
 * which filters each PagingData before passing it on.
 */
package app.more

import androidx.paging.PagingData
import androidx.paging.filter
import com.torvavik.model.feed.NewCommentsNReplies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes each page on with the deleted comments removed.
class AllCommentsFlow(
    private val upstream: Flow<PagingData<NewCommentsNReplies>>
) : Flow<PagingData<NewCommentsNReplies>> {

    override suspend fun collect(collector: FlowCollector<PagingData<NewCommentsNReplies>>) {
        // Each collect call starts a new collection of the upstream flow.
        upstream.collect(AllCommentsCollector(collector))
    }

    private class AllCommentsCollector<T>(
        private val downstream: FlowCollector<PagingData<NewCommentsNReplies>>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val list = value as PagingData<NewCommentsNReplies>
            val filteredList = list.filter { it.isDeleted.not() }
            downstream.emit(filteredList)
        }
    }
}
