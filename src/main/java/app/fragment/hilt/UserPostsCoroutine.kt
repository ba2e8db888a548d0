/*
 * Extension for PublicCommentsFragment that builds a Pager over TestimonialsSourceProvider for the
 * fragment's userId, maps it through MappedCommentsFlow and caches it in the view model's scope.
 * It then suspends while collecting: each emission shows the list and hands the data to
 * pagingAdapter.
 */
package app.fragment.hilt

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.commentsource.TestimonialsSourceProvider
import publicprofile.MappedCommentsFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun PublicCommentsFragment.getUserPosts() {
    val publicUserViewModel = this.viewModel
    val userId = this.userId

    // Pages hold 20 items with no placeholders, and Paging drops pages once more than 100 items
    // are held.
    val pagingFlow =
        MappedCommentsFlow(
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false, maxSize = 100),
                pagingSourceFactory = TestimonialsSourceProvider(
                    publicPostsRepository = publicUserViewModel.publicPostsRepository,
                    userId = userId
                )
            ).flow
        ).cachedIn(publicUserViewModel.viewModelScope)


    // collectLatest cancels an unfinished block when a newer PagingData arrives.
    pagingFlow.collectLatest { res ->
        getBinding().scrollView.visibility = View.GONE
        getBinding().refreshLayout.visibility = View.VISIBLE
        pagingAdapter.submitData(lifecycle, res)
        getBinding().refreshLayout.isRefreshing = false

    }

}
