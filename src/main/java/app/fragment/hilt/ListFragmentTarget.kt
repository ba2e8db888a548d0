/*
 * Shows one user's posts as a paged three-column grid with pull-to-refresh. It switches to an
 * empty view when loading fails or finds no posts. The view model's paging flow is collected in
 * the view's lifecycle scope and handed to the adapter. Activity results, the posts LiveData and
 * swipes only ask the adapter to reload. A lazily built player is paused in onPause and released
 * in onDestroy.
 */
package app.fragment.hilt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.BaseRefreshListBinding
import app.feed.adapters.PostsAdapter
import com.bumptech.glide.RequestManager
import com.torvavik.screens.FeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import fe.DismissDialogClickListener
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import com.google.android.exoplayer2.ExoPlayer

@AndroidEntryPoint
class ListFragmentTarget : ListFragmentHiltBase() {


  lateinit var pagingAdapter: PostsAdapter

  @Inject
  lateinit var glide: RequestManager

  lateinit var _binding: BaseRefreshListBinding
  val binding: BaseRefreshListBinding get() = _binding

  /**
   * Built on first access from the fragment's context, so it must only be touched while the
   * fragment is attached.
   */
  private val player by lazy {
    ExoPlayer.Builder(requireContext()).build()
  }

  override val screenName: String = "My Memories Fragment"

  private val viewModel: FeedViewModel by viewModels()

  // Registered on construction; refreshes the posts when the launched activity returns
  private val refreshLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) {
    pagingAdapter.refresh()
  }

  lateinit var activityLauncher: ActivityResultLauncher<Intent>



  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Registered in onCreate, before the fragment starts, as the Activity Result API requires. Any
    // result, whatever its code, just reloads the posts.
    activityLauncher = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) {
      pagingAdapter.refresh()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = BaseRefreshListBinding.inflate(layoutInflater, container, false)

    return binding.root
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

    binding.actionButton.setOnClickListener(DismissDialogClickListener(this, 13))

    viewModel.posts.observe(viewLifecycleOwner) {
      pagingAdapter.refresh()
    }
    viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
      showToast(message)
    }


    pagingAdapter = PostsAdapter(glide)
    binding.itemList.adapter = pagingAdapter
    // Three columns, so for example seven posts fill two full rows and one post on a third row.
    binding.itemList.layoutManager = GridLayoutManager(requireContext(), 3)

    // Show the empty view when loading fails or when the end is reached with no posts
    pagingAdapter.addLoadStateListener { it ->
      if (it.refresh is LoadState.Error) {
        binding.scrollView.isVisible = true
        binding.refreshLayout.isVisible= false
      } else if (it.source.refresh is LoadState.NotLoading
        && it.append.endOfPaginationReached
        && pagingAdapter.itemCount < 1
      ) {
        binding.scrollView.isVisible = true
        binding.refreshLayout.isVisible= false
      }

    }
    viewLifecycleOwner.lifecycleScope.launch {
      // A null user is passed as an empty id.
      viewModel.getUserPosts(userModel?.id ?: "").collectLatest { value ->
        binding.scrollView.isVisible = false
        binding.refreshLayout.isVisible= true

        // This lifecycle overload returns at once, so the spinner is cleared when new data is
        // handed over, not after its first page loads.
        pagingAdapter.submitData(
          viewLifecycleOwner.lifecycle,
          value
        )
        binding.refreshLayout.isRefreshing = false
      }
    }

    binding.refreshLayout.setOnRefreshListener {
      pagingAdapter.refresh()
    }
  }
}
