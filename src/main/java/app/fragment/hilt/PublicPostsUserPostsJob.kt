/*
 * Runs a suspending job that pages posts into a FeedBlockFragment's adapter. It uses repository
 * and userId as resolved inside the public user view model's scope.
 */
package app.fragment.hilt

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.commentsource.UserProfileSourceProvider
import kotlinx.coroutines.flow.collectLatest

class PublicPostsUserPostsJob(private val fragment: FeedBlockFragment) {

    suspend operator fun invoke() {
        with(fragment) {
            publicUserViewModel.value.run {
                Pager(
                    config = PagingConfig(pageSize = 20, enablePlaceholders = false, maxSize = 100),
                    pagingSourceFactory = UserProfileSourceProvider(repository, userId)
                ).flow.cachedIn(viewModelScope).collectLatest {
                    binding.recyclerView.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                    pagingAdapter.submitData(lifecycle, it)
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }
    }
}
