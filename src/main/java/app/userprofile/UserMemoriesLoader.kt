/*
 * Suspends while collecting the user's paged memories. It swaps the empty layout for the list and
 * passes each emission to the adapter.
 */
package app.userprofile

import android.view.View
import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView
import kotlinx.coroutines.flow.collectLatest

class UserMemoriesLoader(private val view: PublicMemoriesExtendedView) {

    suspend fun load() {
        // collectLatest cancels the handling of an older emission when a newer one arrives.
        view.viewModel.getUserMemories(view.userId).collectLatest {
            view.binding.emptyMemoriesLayout.visibility = View.GONE
            view.binding.refreshLayout.visibility = View.VISIBLE
            view.pagingAdapter.submitData(view.lifecycle, it)
            view.binding.refreshLayout.isRefreshing = false
        }
    }
}
