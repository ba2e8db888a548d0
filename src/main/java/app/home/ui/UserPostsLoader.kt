/*
 * Loads the current user's posts into the paging adapter. For each emission it shows the
 * swipe-refresh layout, passes the posts and an extra PostModel to t1_2.j, submits the result tied
 * to the memories lifecycle, and then stops the refresh indicator.
 */
package app.home.ui

import android.view.View
import com.facebook.imagepipeline.producers.t1_2
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.home.NewMemories
import kotlinx.coroutines.flow.collectLatest

suspend fun UserPostsLoader(memories: NewMemories) {
        // Suspends while the flow keeps emitting. collectLatest cancels the handling of an
        // emission that is still running when a newer one arrives.
        memories.feedViewModel.getUserPosts(
            memories.currentUser?.id ?: ""
        ).collectLatest { value ->
            memories.binding.swipeRefreshLayout.visibility = View.VISIBLE
            val withHeader = t1_2.j(
                value, PostModel(
                    zentaTia = "zentaTia",
                )
            )
            memories.pagingAdapter.submitData(memories.lifecycle, withHeader)
            memories.binding.swipeRefreshLayout.isRefreshing = false
        }
}
