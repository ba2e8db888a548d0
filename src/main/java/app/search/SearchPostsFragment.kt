/*
 * Shows paginated post search results in a recycler list, using a search key and value passed in
 * the fragment arguments. onCreate reads both values, and onViewCreated copies them into
 * FeedViewModel before starting the results job. It then builds a FeedPagingAdapter wired to two
 * listener objects: feedActions handles post taps and opens block, delete and report dialogs, and
 * pollActions handles poll votes. Item updates from either view model come back through the two
 * callbacks, which redraw one row on the main thread. The dialog text watchers write typed text
 * into the shared draftText field, and helper listener classes receive the fragment so they can
 * use that field.
 */
package app.search

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.binding.BlockDialogBinding
import app.binding.DefaultDialogBinding
import app.binding.RecyclerPanelBinding
import app.binding.ReportDialogBinding
import callbacks2.PostActionListener
import callbacks2.PostImageListener
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.torvavik.model.feed.PostModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.lanvaro.CommentViewModel
import com.torvavik.screens.lanvaro.CommentsActivity
import com.torvavik.screens.lanvaro.model.PollDetailModel
import com.torvavik.screens.search.SearchResultsHiltFragment
import app.util4.showSnackbar
import app.feed2.FeedPagingAdapter
import app.feed2.SkipDewormingClickListener
import listeners.FragmentClickListener
import networking.NetworkResponse.ResponseType as NetworkResponseType
import app.onboarding2.PetPromptDialog
import app.util3.AppUtils
import app.util3.launchOnMain

class SearchPostsFragment : SearchResultsHiltFragment(), CommentViewModel.PostUpdateListener,
    FeedViewModel.PollUpdateListener {

    /**
     * Both view models are scoped to this fragment, so they live as long as the fragment and not
     * only its view.
     */
    private val commentViewModel by viewModels<CommentViewModel>()
    val feedViewModel: FeedViewModel by viewModels()

    private lateinit var _binding: RecyclerPanelBinding
    /**
     * Reading this before onCreateView has assigned _binding throws
     * UninitializedPropertyAccessException.
     */
    val binding get() = _binding

    var searchKey: String? = null
    var searchValue: String? = null

    lateinit var pagingAdapter: FeedPagingAdapter

    /**
     * Neither gson nor glide is assigned in this class, so they must be set before onViewCreated
     * or onPostTapped runs, or access throws.
     */
    lateinit var gson: Gson

    lateinit var glide: RequestManager

    var reportReason = ""
    /**
     * Overwritten with the latest text on every keystroke in the block and report dialogs, so it
     * holds only the most recent input.
     */
    var draftText = ""

    /**
     * notifyItemChanged must run on the main thread, so the update is posted there; the model is
     * passed as a payload for a partial rebind of that row.
     */
    override fun updatePoll(index: Int, model: PostModel) {
        launchOnMain {
            pagingAdapter.notifyItemChanged(index, model)
        }
    }

    override fun getTitle() = "Search Posts"

    override fun onPostUpdated(index: Int, model: PostModel) {
        launchOnMain {
            pagingAdapter.notifyItemChanged(index, model)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both fields stay null and the view model's search values are left
        // unchanged.
        arguments?.let {
            searchKey = it.getString(SEARCH_KEY_KEY)
            searchValue = it.getString(SEARCH_VALUE_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerPanelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        feedViewModel.queryChanged.observe(viewLifecycleOwner, QueryChangeHandler(this))
        feedViewModel.errorMessage.observe(viewLifecycleOwner, MessageHandler(this))

        // The values are copied only when both are present; a missing one leaves the view model
        // with whatever it already held.
        if (searchKey != null && searchValue != null) {
            feedViewModel.searchKey = searchKey ?: ""
            feedViewModel.searchValue = searchValue ?: ""
        }

        // Tied to the view's lifecycle, so the results job is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            postsSearchResultsJob(this@SearchPostsFragment)
        }

        // Registering this fragment routes onPostUpdated and updatePoll to it.
        commentViewModel.listener = this
        feedViewModel.listener = this

        // feedActions and pollActions are property initializers, so they are already built by
        // construction time even though they are declared below.
        this.pagingAdapter = FeedPagingAdapter(
            glide,
            requireContext(),
            requireActivity(),
            analytics,
            pollActions,
            commentViewModel,
            feedViewModel
        )

        pagingAdapter.hasPets = hasPets
        binding.recyclerView.adapter = pagingAdapter
        this.pagingAdapter.actionListener = feedActions
        // An absent user gives an empty id.
        val userId = userModel?.id ?: ""
        this.pagingAdapter.userId = userId

        // Example: a search that returns no posts ends with refresh NotLoading, append at end of
        // pagination and itemCount 0, so the list is hidden and the bottom panel is shown. Any
        // other settled state shows the list.
        this.pagingAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                binding.recyclerView.visibility = View.GONE
            } else {
                // source.refresh reflects only the PagingSource, while the first check reads the
                // combined refresh state.
                val refresh = loadState.source.refresh

                val append = loadState.append

                // An empty result shows the bottom panel instead of the list
                if (refresh is LoadState.NotLoading && append.endOfPaginationReached) {
                    if (this.pagingAdapter.itemCount < 1) {
                        // The top panel is hidden in every branch once loading has finished.
                        binding.topPanel.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE
                        binding.bottomPanel.visibility = View.VISIBLE
                    } else {
                        binding.topPanel.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                } else {
                    binding.topPanel.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }

        binding.actionButton.setOnClickListener(FragmentClickListener(this, 10))
    }

    private val feedActions = object : PostActionListener {
        override fun onRefresh() {
            // DO NOTHING FROM HERE
        }

        // The whole post is serialized to JSON with Gson for CommentsActivity, and its postID is
        // sent under SELECTED_POSITION. Users without pets see PetPromptDialog instead.
        override fun onPostTapped(feedData: PostModel) {
            val feedString = gson.toJson(feedData)
            if (hasPets) {
                val commentsIntent =
                    Intent(context, CommentsActivity::class.java).apply {
                        putExtra("SELECTED_POSITION", feedData.postID)
                        putExtra("SELECTED_FEED", feedString)
                    }
                startActivity(commentsIntent)
            } else PetPromptDialog().show(
                requireActivity().supportFragmentManager,
                "pet prompt"
            )
        }

        override fun onPostLikeChanged(feedData: PostModel, liked: Boolean) {
            vibrate(50L)
            if (hasPets) {
                // The observer body is empty, so the like response is not used here.
                feedViewModel.likePost(feedData.postID, liked).observe(viewLifecycleOwner) {
                }
            } else PetPromptDialog().show(
                requireActivity().supportFragmentManager,
                "pet prompt"
            )
        }

        // Unlike liking, bookmarking does not check hasPets.
        override fun onPostSaveToggled(feedData: PostModel, saved: Boolean) {
            vibrate(50L)
            feedViewModel.bookmarkPost(feedData.postID, saved).observe(viewLifecycleOwner) {
            }
        }

        // Opens the block dialog. BlockReasonListener receives the fragment and the dialog binding
        // to react to the selected radio option.
        override fun onPostEdited(feedData: PostModel) {
            val dialogBinding = BlockDialogBinding.inflate(layoutInflater).apply {
                optionGroup.setOnCheckedChangeListener(
                    BlockReasonListener(
                        this@SearchPostsFragment,
                        this
                    )
                )
            }

            val dialog = AlertDialog.Builder(requireContext())
                .setView(dialogBinding.root)
                .show()

            dialogBinding.reasonInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) = Unit
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    draftText = p0.toString()
                    // Submit is enabled only while the reason text is non-empty.
                    dialogBinding.submitButton.isEnabled = p0?.isNotEmpty()!!
                }
            })

            // The dialog returned by show() is passed along so the submit listener can close it.
            dialogBinding.submitButton.setOnClickListener(
                BlockSubmitListener(
                    this@SearchPostsFragment,
                    feedData,
                    dialog
                )
            )

            dialogBinding.titleText.setOnClickListener(
                BlockCancelListener(
                    dialog,
                    0
                )
            )
        }

        // Opens a confirmation dialog. Tapping the title cancels it, and tapping the message hands
        // the post and dialog to SkipDewormingClickListener.
        override fun onPostDeleted(feedData: PostModel) {
            val defaultDialogBinding = DefaultDialogBinding.inflate(LayoutInflater.from(requireContext()))
            val dialog = AlertDialog.Builder(requireContext())
                .setView(defaultDialogBinding.root)
                .show()

            defaultDialogBinding.titleView.setOnClickListener(DialogCancelListener(dialog))
            defaultDialogBinding.messageView.setOnClickListener(SkipDewormingClickListener(this@SearchPostsFragment, feedData, dialog, 2))
        }

        // Opens the report dialog. The radio listener is attached on the builder before show(),
        // and inside run, this is the shown AlertDialog.
        override fun onPostShared(feedData: PostModel) {
            val bindingDialog = ReportDialogBinding.inflate(layoutInflater)
            AlertDialog.Builder(requireContext())
                .setView(bindingDialog.root)
                .apply {
                    bindingDialog.reportTypeRg.setOnCheckedChangeListener(
                        ReportReasonListener(
                            this@SearchPostsFragment,
                            bindingDialog
                        )
                    )
                }
                .show()
                .run {
                    bindingDialog.reportEt.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(p0: Editable?) = Unit
                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) = Unit

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                            draftText = p0.toString()
                            bindingDialog.sendReportButton.isEnabled = p0?.isNotEmpty()!!
                        }
                    })
                    // The send listener gets the fragment, the post and the live dialog.
                    bindingDialog.sendReportButton.setOnClickListener(
                        ReportSendListener(
                            this@SearchPostsFragment,
                            feedData,
                            this,
                            0
                        )
                    )
                    bindingDialog.cancelReport.setOnClickListener(DismissDialogClickListener(this, 12))
                }
        }

        override fun onPostCommentsOpened(feedData: PostModel) {
            // Shares a link to the post built by AppUtils from its id and slug.
            AppUtils.sharePost(requireContext(), feedData.postID, feedData.slug)
        }
    }

    private val pollActions = object : PostImageListener {
        override fun onPostImageClicked(model: PostModel?, poll: String, position: Int) {
            // A poll value of "upvoted" is treated as an earlier vote, so the user gets a snackbar
            // and no request is sent.
            val ignore = (poll == "upvoted")
            if (ignore) {
                binding.root.showSnackbar("You've already participated in this poll")
                return
            }
            vibrate(50L)
            // A null model sends an empty post id.
            feedViewModel.votePoll(model?.postID ?: "", poll).observe(viewLifecycleOwner) {
                when (it.type) {
                    NetworkResponseType.SUCCESS -> {
                        val apiResponse = it.data as ResultsResponse?
                        val pollDetailModel = apiResponse?.data?.data as PollDetailModel?

                        if (pollDetailModel != null) {
                            // The total is recomputed from the server's poll options. For example,
                            // options with 3 and 2 upvotes give totalUpVotes 5. The result is
                            // stored on the model before that row is redrawn.
                            pollDetailModel.totalUpVotes =
                                pollDetailModel.polls.map { it.upvotes.size }.sum()
                            model?.pollDetail = pollDetailModel

                            pagingAdapter.notifyItemChanged(position, model)
                        }
                    }
                    // Errors show the server message; other response types, such as loading, are
                    // ignored.
                    NetworkResponseType.ERROR -> {
                        binding.root.showSnackbar(it.message)
                    }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * The argument bundle keys read in onCreate.
         */
        const val SEARCH_KEY_KEY = "searchKey"
        const val SEARCH_VALUE_KEY = "searchValue"
    }

}
