/*
 * Shows a paged list of comments and replies in a swipe-to-refresh list, and switches to a
 * placeholder view when loading fails or returns nothing. onCreateView must run first because
 * binding reads a lateinit field. onViewCreated then builds the adapter, attaches its load-state
 * listener, collects the paging flow on the view lifecycle and routes pull-to-refresh to the
 * adapter. The flow is stored in commentsFlow and cached in the view model's scope, so a later
 * view of the same fragment instance reuses it rather than building a new Pager.
 */
package app.fragment.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.binding.ListRefreshBinding
import app.feed.adapters.CommentsRepliesAdapter
import app.more.AllCommentsFlow
import com.bumptech.glide.RequestManager
import com.torvavik.model.feed.NewCommentsNReplies
import com.torvavik.screens.more.ui.MoreViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import more.data.ServiceFactory

class ComponentFragmentTarget : ComponentFragmentHiltBase() {

    private lateinit var _binding: ListRefreshBinding

    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding: ListRefreshBinding
        get() = _binding

    private val viewModel: MoreViewModel by viewModels()

    companion object {
        private const val ZERO = 0
    }

    lateinit var pagingAdapter: CommentsRepliesAdapter

    @Inject
    lateinit var glide: RequestManager

    private var userId: String = ""

    /**
     * Stays null until the first onViewCreated, which builds and stores the flow.
     */
    private var commentsFlow: Flow<PagingData<NewCommentsNReplies>>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ListRefreshBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override val screenName: String = "MyPosts Fragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty id when userModel or its id is null.
        userId = userModel?.id ?: ""
        pagingAdapter = CommentsRepliesAdapter(glide, requireActivity())
        binding.recyclerView.adapter = pagingAdapter
        pagingAdapter.addLoadStateListener { loadState ->
            // Show the placeholder view when loading failed or the list ended up empty
            if (loadState.refresh is LoadState.Error) {
                binding.scrollView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            } else if (loadState.source.refresh is LoadState.NotLoading
                && loadState.append.endOfPaginationReached
            ) {
                if (pagingAdapter.itemCount < 1) {
                    binding.scrollView.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                }
            }
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            (commentsFlow ?: AllCommentsFlow(
                Pager(
                    config = PagingConfig(pageSize = 20, enablePlaceholders = false, maxSize = 100),
                    pagingSourceFactory = ServiceFactory(viewModel.repository, userId)
                ).flow as Flow<PagingData<NewCommentsNReplies>>
            ).cachedIn(viewModel.viewModelScope).also { commentsFlow = it }).collectLatest {
                binding.scrollView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                pagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
                // Stops the spinner after a pull-to-refresh once new data has been submitted.
                binding.refreshLayout.isRefreshing = false
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            // Reloads from the source, and the result flows back through the collector and the
            // load-state listener above.
            pagingAdapter.refresh()
        }
    }
}
