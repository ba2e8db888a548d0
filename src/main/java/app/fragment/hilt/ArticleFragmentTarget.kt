/*
 * Shows one user's posts in a three-column paged grid, with a pull-to-refresh list and a separate
 * scroll view shown instead when loading fails or the result is empty. onCreate reads the user id
 * from the arguments, onCreateView inflates the binding, and onViewCreated wires the adapter, its
 * load-state listener, the view model's paging flow and the refresh gesture, in that order. The
 * ExoPlayer is built lazily, paused in onPause and released in onDestroy.
 */
package app.fragment.hilt

import app.feed.adapters.PostsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.RequestManager
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FeedRefreshBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.torvavik.model.feed.PostModel
import com.google.android.exoplayer2.ExoPlayer

@AndroidEntryPoint
class ArticleFragmentTarget : ArticleFragmentHiltBase() {

    lateinit var pagingAdapter: PostsAdapter

    @Inject
    lateinit var glide: RequestManager

    /**
     * Built on first access, so requireContext() runs only then, once the fragment is attached.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }

    override val screenName: String = "Public Memories Fragment"
    /**
     * Stays empty when there are no arguments or no "user_id" entry, and that empty id is still
     * passed to getPagedPosts.
     */
    private var userId: String = ""
    private val viewModel by viewModels<PublicUserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString(userIdArgKey) ?: ""
        }
    }

    /**
     * Initialized when the fragment is constructed, so it is ready before onCreate reads it even
     * though it is declared later.
     */
    private val userIdArgKey = "user_id"

    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FeedRefreshBinding
    val binding: FeedRefreshBinding
        get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FeedRefreshBinding.inflate(layoutInflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagingAdapter = PostsAdapter(glide)
        binding.recyclerView.adapter = pagingAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        // The listener only ever switches to the scroll view; switching back to the list happens
        // when the paging flow emits.
        pagingAdapter.addLoadStateListener {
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

        // collectLatest cancels the block for an older PagingData when a newer one arrives; the
        // view lifecycle scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getPagedPosts(userId).collectLatest { paging ->
                binding.scrollView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                // This lifecycle-bound submitData does not suspend, so the spinner is cleared
                // right after handing the data over.
                pagingAdapter.submitData(viewLifecycleOwner.lifecycle, paging as PagingData<PostModel>)
                binding.refreshLayout.isRefreshing = false
            }
        }

        // refresh() reloads through the same PagingData, and the load-state listener above then
        // decides which view is shown.
        binding.refreshLayout.setOnRefreshListener {
            pagingAdapter.refresh()
        }

    }

    companion object {
        const val defaultPosition = 0
    }
}
