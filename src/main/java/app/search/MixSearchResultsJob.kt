/*
 * Suspends while collecting the user search flow. Each emitted paging data replaces the users
 * adapter's content, followed by a vibrate and hideUi.
 */
package app.search

import com.torvavik.model.user.NewUserModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest

internal suspend fun mixSearchResultsJob(fragment: SearchFragment) {
    fragment.getFeedViewModel().searchUsers()
        .collectLatest {
            fragment.usersAdapter.submitData(
                fragment.viewLifecycleOwner.lifecycle,
                it as PagingData<NewUserModel>
            )
            fragment.vibrate(50)
            SearchFragment.hideUi(fragment)
        }
}
