/*
 * Builds a Paging pager over the source made by ConfigDataSourceProvider and pushes each
 * PagingData it emits into feedState. cachedIn keeps the loaded pages for the life of
 * viewModelScope. collect keeps suspending while the pager's flow is active.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import com.torvavik.model.feed.PostModel
import app.di2.ConfigDataSourceProvider
import com.torvavik.screens.FeedViewModel

suspend fun fetchFeedDataCoroutine(feedViewModel: FeedViewModel, hasLocationData: Boolean) {
    // Pages of 10 items with maxSize 100 keep at most 10 pages in memory. Paging requires maxSize
    // of at least pageSize + 2 × prefetchDistance, which is 30 here.
    val config = PagingConfig(
        pageSize = 10,
        prefetchDistance = 10,
        enablePlaceholders = false,
        initialLoadSize = 10,
        maxSize = 100
    )
    // The factory is called again for each new PagingSource, for example after the current one is
    // invalidated.
    val pager = Pager(
        config,
        pagingSourceFactory = ConfigDataSourceProvider(
            feedViewModel.serviceContainer,
            hasLocationData
        )
    )
    pager.flow.cachedIn(feedViewModel.viewModelScope).collect {
        // The source pages the feed's items untyped; every item of the mixed feed is a post.
        feedViewModel.feedState.value = it.map { item -> item as PostModel }
    }
}
