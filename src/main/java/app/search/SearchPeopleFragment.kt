/*
 * Shows user search results in a paged list and switches between the list, empty and no-results
 * views by following the adapter's load state. Search key and value are read from the arguments in
 * onCreate and the adapter is built in onCreateView. onViewCreated then passes the search values
 * to the view model, starts collection and adds the load-state listener. It relies on that order
 * because it uses both the adapter and the arguments.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.binding.SearchPeopleBinding
import com.bumptech.glide.RequestManager
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.search.SearchFiltersHiltFragment

class SearchPeopleFragment : SearchFiltersHiltFragment() {

    lateinit var glide: RequestManager

    private var searchKey: String? = null
    private var searchValue: String? = null

    lateinit var usersAdapter: UserListAdapter
    val viewModel by viewModels<FeedViewModel>()

    lateinit var binding: SearchPeopleBinding

    override val screenName: String
        get() = "Search People"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            searchKey = it.getString("searchKey")
            searchValue = it.getString("searchValue")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchPeopleBinding.inflate(layoutInflater)
        // A missing user id becomes an empty string.
        usersAdapter = UserListAdapter(glide, sharedPrefManager, userModel?.id ?: "")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model keeps its own values unless both arguments were present.
        if (searchKey != null && searchValue != null) {
            viewModel.searchKey = searchKey ?: ""
            viewModel.searchValue = searchValue ?: ""
        }
        // Collection runs in the view lifecycle scope, so it is cancelled when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { SearchResultsCollector(this@SearchPeopleFragment).collectSearchResults() }

        // During a refresh the list is hidden. When the source is idle and appending has reached
        // the end, a count of zero shows the no-results view. Every other state shows the list.
        usersAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                binding.usersRv.visibility = View.GONE
            } else if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                // Loading finished: show the no-results view when nothing was found
                if (usersAdapter.itemCount < 1) {
                    binding.emptyFeedLl.visibility = View.GONE
                    binding.usersRv.visibility = View.GONE
                    binding.noResultsLl.visibility = View.VISIBLE
                } else {
                    binding.emptyFeedLl.visibility = View.GONE
                    binding.usersRv.visibility = View.VISIBLE
                }
            } else {
                // Covers errors and idle states with more pages to come; noResultsLl keeps
                // whatever visibility it had before.
                binding.emptyFeedLl.visibility = View.GONE
                binding.usersRv.visibility = View.VISIBLE
            }
        }
    }
}
