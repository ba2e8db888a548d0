package app.search

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.setVisible
import kotlinx.coroutines.flow.collectLatest
import r5.a1_2
import r5.a3_2
import r5.m_2
import r5.w1_2
import r5.x1_2
import r5.y1_2

internal suspend fun postsSearchResultsJob(fragment: SearchPostsFragment) {
    val model = fragment.viewModel
    // Key and value are read once here, so this pager keeps the values current at launch.
    val key = model.searchKey
    val value = model.searchValue
    val repository = model.searchRepository
    val config = y1_2(10, 0, 100, 42)
    val factory = PostsPagingSourceFactory(repository, key, value)
    // The factory is wrapped according to whether it already suspends
    val anyFactory: Any = factory
    val pager = a1_2(
        if (anyFactory is a3_2) w1_2(anyFactory) else x1_2(factory, null),
        null,
        config
    )
    m_2.a(pager.f, model.viewModelScope)
        .collectLatest {
            fragment.onResultsReceived()
            // Both views are hidden before the data is submitted; the no-results view may be shown
            // again below.
            fragment.binding.noResultsLl.visibility = View.GONE
            fragment.binding.placeholderView.visibility = View.GONE
            fragment.pagingAdapter.i(fragment.viewLifecycleOwner.lifecycle, it)
            fragment.binding.resultsView.visibility = View.VISIBLE
            fragment.vibrate(50)
            // Shows the no-results view only when the adapter holds no items right after this
            // submit.
            fragment.binding.noResultsLl.setVisible(fragment.pagingAdapter.itemCount < 1)
        }
}
