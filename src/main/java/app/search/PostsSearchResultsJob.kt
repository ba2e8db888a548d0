/*
 * Runs the posts search. A pager built from the view model's repository, search key and value
 * emits paging data, cached in the view model scope. Each emission hides both panels, feeds the
 * paging adapter, shows the recycler view and vibrates. The function suspends for as long as
 * collection runs.
 */
package app.search

import com.torvavik.model.feed.PostModel
import androidx.paging.PagingData
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.util4.setVisible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

internal suspend fun postsSearchResultsJob(fragment: SearchPostsFragment) {
    val model = fragment.feedViewModel
    val key = model.searchKey
    val value = model.searchValue
    val repository = model.searchRepository
    // Pages of 10 with at most 100 items kept, which is ten pages. Paging requires maxSize to be
    // at least pageSize plus twice the prefetch distance, 30 here.
    val config = PagingConfig(pageSize = 10, enablePlaceholders = false, maxSize = 100)
    val factory = SearchSourceFactory(repository, key, value)
    val pager = Pager(config, null, factory)
    pager.flow.cachedIn(model.viewModelScope)
        .collectLatest {
            fragment.notifyBaseActivity()
            fragment.binding.bottomPanel.visibility = View.GONE
            fragment.binding.topPanel.visibility = View.GONE
            fragment.pagingAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, it as PagingData<PostModel>)
            fragment.binding.recyclerView.visibility = View.VISIBLE
            fragment.vibrate(50)
            // Shows the no-results view only when the adapter holds no items once the pages of
            // this submit have been applied.
            fragment.pagingAdapter.onPagesUpdatedFlow.first()
            fragment.binding.bottomPanel.setVisible(fragment.pagingAdapter.itemCount < 1)
        }
}
