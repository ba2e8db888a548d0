/*
 * Shows the testimonials for the user in userModel as a paged list. onCreateView inflates the
 * binding that every later getBinding call reads, so it must run before onViewCreated. glide is
 * lateinit and must be assigned before onViewCreated builds the adapter with it. onViewCreated
 * wires a load-state listener that swaps in the empty view, stops the pull-to-refresh spinner and
 * shows or clears the activity loader, then collects the view model's paged flow into the adapter.
 */
package app.fragment.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.di.BaseActivity
import app.feed.adapters.TestimonialAdapter
import com.app.sploot.databinding.FragmentMyTestimonialBinding
import com.bumptech.glide.RequestManager
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import kotlinx.coroutines.launch

class MyTestimonialsFragment : DetailFragmentHiltBase() {
    private val title = "My Testimonial Fragment"
    lateinit var _binding: FragmentMyTestimonialBinding
    lateinit var testimonialsAdapter: TestimonialAdapter
    var userId = ""

    private val viewModel: PublicUserViewModel by viewModels()

    lateinit var glide: RequestManager

    companion object {
        const val initialPage = 0
    }



    override val screenName: String
        get() = title
    fun getBinding() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyTestimonialBinding.inflate(layoutInflater)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An absent userModel or id gives an empty userId, which is still passed to the paged
        // query.
        userId = userModel?.id ?: ""
        testimonialsAdapter = TestimonialAdapter(glide, null)
        getBinding().recyclerView.adapter = testimonialsAdapter
        testimonialsAdapter.addLoadStateListener {
            // Empty state: the initial load has finished, no further pages remain and there are
            // zero items, so the placeholder scroll view replaces the list.
            if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached
                && testimonialsAdapter.itemCount < 1)
            {
                getBinding().scrollView.visibility = View.VISIBLE
                getBinding().refreshLayout.visibility = View.GONE
            }
            // Ends the swipe spinner on both success and error, since any refresh state other than
            // Loading clears it.
            if (it.refresh !is LoadState.Loading) getBinding().refreshLayout.isRefreshing = false
            when(it.refresh){
                is LoadState.Loading -> (activity as? BaseActivity)?.showLoader(message = null)
                is LoadState.Error -> {
                    notifyBaseActivity()
                    Toast.makeText(requireContext(), "An error occurred!", Toast.LENGTH_SHORT).show()
                }
                else -> notifyBaseActivity()
            }
        }
        getBinding().refreshLayout.setOnRefreshListener {
            testimonialsAdapter.refresh()
        }

        // Collection runs in the view's lifecycleScope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new PagingData from the view model replaces the adapter's content, and
            // submitData suspends while that generation is active.
            viewModel.getPagedPostsFlow(userId = userId).collect { testimonialsAdapter.submitData(it) }
        }
    }
}
