package app.search

import app.util4.setVisible
import kotlinx.coroutines.flow.collectLatest

class SearchResultsCollector(private val fragment: SearchPeopleFragment) {
    suspend fun collectSearchResults() {
        // collectLatest cancels handling of an older emission as soon as a newer one arrives.
        fragment.viewModel.pagingData().collectLatest { result ->
            fragment.usersAdapter.i(fragment.viewLifecycleOwner.lifecycle, result)
            fragment.binding.usersRv.adapter = fragment.usersAdapter

            fragment.vibrate(50)
            fragment.binding.noResultsLl.setVisible(fragment.usersAdapter.itemCount < 1)
        }
    }
}
