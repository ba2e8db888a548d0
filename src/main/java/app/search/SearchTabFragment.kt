package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.BusinessCategories
import com.bumptech.glide.RequestManager
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.business.dataModel.BusinessListing
import com.torvavik.screens.search.SearchSuggestionsHiltFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * The business listings tab of SearchActivity: the listings of the category the search was opened
 * with, or else those matching the search value.
 */
class SearchTabFragment : SearchSuggestionsHiltFragment() {

    lateinit var glide: RequestManager

    private val viewModel by viewModels<FeedViewModel>()

    lateinit var listingsAdapter: BusinessListingAdapter

    override val screenName: String
        get() = "Search Business Listings"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listingsAdapter = BusinessListingAdapter(requireContext(), glide, analytics)
        (view as RecyclerView).adapter = listingsAdapter
        val category = arguments?.getParcelable<BusinessCategories>("searchCategory")
        val searchValue = arguments?.getString("searchValue").orEmpty()
        val pager = Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            if (category != null) EventRepositoryProvider(viewModel.searchServices, category.id)()
            else ArticleRepositoryProvider(viewModel.searchServices, searchValue)()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            pager.flow.collectLatest { listingsAdapter.submitData(it as PagingData<BusinessListing>) }
        }
    }
}
