/*
 * Collects the fragment's user-search PagingData stream. collectLatest cancels the handling of an
 * older result as soon as a newer one arrives. Each result is submitted to the adapter, the
 * adapter is attached again and the device vibrates. The code then waits for a page update before
 * toggling the no-results view.
 */
package app.search

import com.torvavik.model.user.NewUserModel
import androidx.paging.PagingData
import app.util4.setVisible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class SearchResultsCollector(private val fragment: SearchPeopleFragment) {
    suspend fun collectSearchResults() {
        fragment.viewModel.searchUsers().collectLatest { result ->
            fragment.usersAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, result as PagingData<NewUserModel>)
            fragment.binding.usersRv.adapter = fragment.usersAdapter

            fragment.vibrate(50)
            // Waiting for the first page update means itemCount reflects the newly submitted data
            // and not the previous list.
            fragment.usersAdapter.onPagesUpdatedFlow.first()
            fragment.binding.noResultsLl.setVisible(fragment.usersAdapter.itemCount < 1)
        }
    }
}
