/*
 * Shows a user's comments in a paged list, with a scroll view shown instead when the first load
 * fails or returns nothing. The user id comes from the arguments in onCreate, the binding is
 * inflated in onCreateView, and onViewCreated connects the adapter, a load-state listener and the
 * view model's comment flow. Pull-to-refresh asks the adapter to reload.
 */
package app.fragment.hilt

import app.feed.adapters.CommentsRepliesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CommentsBaseBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.paging.LoadState

@AndroidEntryPoint
class HomeFragmentTarget : HomeFragmentHiltBase() {

    @Inject
    lateinit var glide: RequestManager

    private var userId: String = ""
    override val screenName: String = "Public Comments Fragment"

    private val viewModel by viewModels<PublicUserViewModel>()

    private lateinit var pagingAdapter: CommentsRepliesAdapter
    private lateinit var _binding: CommentsBaseBinding
    private val binding: CommentsBaseBinding
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The default argument yields "" when the key is missing.
            userId = it.getString("user_id", "")
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = CommentsBaseBinding.inflate(layoutInflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the hosting activity as well as the injected Glide manager.
        pagingAdapter = CommentsRepliesAdapter(glide, requireActivity())
        binding.commentsRecycler.adapter = pagingAdapter

        pagingAdapter.addLoadStateListener {
            // A failed initial load hides the list and shows the scroll view.
            if (it.refresh is LoadState.Error){
                binding.apply {
                    scrollView.visibility = View.VISIBLE
                    refreshLayout.visibility = View.GONE

                }
            }else if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached){

                if (pagingAdapter.itemCount < 1){
                    binding.apply {
                        scrollView.visibility = View.VISIBLE
                        refreshLayout.visibility = View.GONE
                    }
                }
            }
        }

        // The view's lifecycleScope cancels this collection when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Plain collect works here because the lifecycle-bound submitData returns without
            // suspending, so later emissions are not held up.
            viewModel.getPostCommentsFlow(userId).collect { paging ->
                pagingAdapter.submitData(viewLifecycleOwner.lifecycle, paging)
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            // refresh() returns as soon as the reload is requested, so the indicator is set and
            // cleared before any new data arrives.
            binding.refreshLayout.isRefreshing = true
            pagingAdapter.refresh()
            binding.refreshLayout.isRefreshing = false
        }


    }

    companion object {
        const val defaultPosition = 0
    }
}
