/*
 * Streams memory posts for the current user into the saved-posts screen's paging adapter. It
 * builds a Pager over TokenSourceFactory and caches the flow in the feed view model's scope. For
 * each PagingData, it hides the empty state, shows the refresh view and submits the data.
 */
@file:Suppress("UNCHECKED_CAST")

package app.profile2

import androidx.paging.PagingData
import com.torvavik.model.feed.PostModel

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.torvavik.screens.userprofile.SavedPosts

class UserMemoriesLoader(private val posts: SavedPosts) {
    suspend fun load() {
        val feedVM = posts.feedViewModel
        val currentUser = posts.currentUser
        // No current user means an empty user id.
        val memoriesSource = TokenSourceFactory(feedVM.profileDependencies, currentUser?.id ?: "")

        Pager(
            PagingConfig(pageSize = 10, enablePlaceholders = false, maxSize = 100),
            pagingSourceFactory = memoriesSource
        ).flow.cachedIn(feedVM.viewModelScope).collect {
            posts.binding.emptyStateLl.visibility = View.GONE
            posts.binding.swipeRefresh.visibility = View.VISIBLE
            posts.pagingAdapter.submitData(posts.lifecycle, it as PagingData<PostModel>)
            posts.binding.swipeRefresh.isRefreshing = false
        }
    }
}
