/*
 * Shows the signed-in user's posts in a paged list and routes each row action to the two view
 * models: open comments, like, bookmark, share, delete, block, report and poll vote. onCreate
 * registers the comments-screen launcher, whose result reloads the list. onViewCreated then builds
 * the adapter, wires the observers and the load-state listener, and starts collecting the paging
 * stream. The view models call back through updatePoll and onPostUpdated to redraw one row. The
 * block and report dialogs write reportReason and customReason, and blockUser and sendReport read
 * them.
 */
package app.fragment.hilt

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.lanvaro.CommentViewModel
import com.torvavik.screens.lanvaro.CommentsActivity
import com.torvavik.screens.lanvaro.ui.NewPostActivity
import app.binding.PostsListBindingBase
import app.binding.BlockDialogBinding
import app.binding.ReportDialogBinding
import app.binding.DefaultDialogBinding
import app.feed2.FeedPagingAdapter
import app.util3.AppUtils
import app.util3.launchOnMain
import app.util4.showSnackbar
import app.fragment.hilt.BlockReasonListener
import app.fragment.hilt.ReportReasonListener
import callbacks2.PostActionListener
import callbacks2.PostImageListener
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.LoadState

/**
 * Registers itself with both view models in onViewCreated through their listener fields, so those
 * view models can push single-row updates back here.
 */
internal class FeedPostPresenter : SettingsFragmentHiltBase(), FeedViewModel.PollUpdateListener,
    CommentViewModel.PostUpdateListener {

    /**
     * Assigned only in onViewCreated. The activity-result callback, the view-model callbacks and
     * refresh all read it, and reading a lateinit before it is assigned throws.
     */
    lateinit var pagingAdapter: FeedPagingAdapter
    private val commentViewModel: CommentViewModel by viewModels()
    val feedViewModel: FeedViewModel by viewModels()

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var glide: RequestManager

    override val screenName: String = "My Posts Fragment"

    /**
     * Shared with BlockReasonListener and ReportReasonListener, which get this fragment. blockUser
     * and sendReport read it.
     */
    var reportReason: String = ""
    /**
     * Both dialogs' text watchers overwrite it after every edit. It is never cleared, so text
     * typed in one dialog stays until the next edit in either dialog.
     */
    var customReason: String = ""

    /**
     * Passes the model as the change payload, so the adapter can rebind just that row instead of
     * the whole list.
     */
    override fun onPostUpdated(adapterPosition: Int, model: PostModel) {
        launchOnMain {
            pagingAdapter.notifyItemChanged(adapterPosition, model)
        }
    }
    override fun updatePoll(adapterPosition: Int, model: PostModel) {
        launchOnMain {
            pagingAdapter.notifyItemChanged(adapterPosition, model)
        }
    }


    private lateinit var _binding: PostsListBindingBase
    private lateinit var registerForCallbackCommentsActivity: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires registerForActivityResult before the fragment is started, hence
        // onCreate. The result code is ignored, so even a cancelled return reloads the list.
        registerForCallbackCommentsActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                pagingAdapter.refresh()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = PostsListBindingBase.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.createButton.setOnClickListener {
            createPost()
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment lives on.
        feedViewModel.posts.observe(viewLifecycleOwner, Observer(PostFeedObserver(this)))

        feedViewModel.errorMessage.observe(viewLifecycleOwner, Observer(ReactionChangedObserver(this)))

        commentViewModel.listener = this
        feedViewModel.listener = this

        // A new adapter is built each time the view is created, and the collection below then
        // feeds that fresh instance.
        pagingAdapter = FeedPagingAdapter(
            glide,
            requireContext(),
            requireActivity(),
            analytics,
            pollListener,
            commentViewModel,
            feedViewModel
        )
        binding.listView.adapter = pagingAdapter
        pagingAdapter.actionListener = postActionListener
        // With no signed-in user the adapter gets an empty id, the same fallback observeFeedState
        // uses for the query.
        pagingAdapter.userId = userModel?.id ?: ""
        pagingAdapter.addLoadStateListener {
            // A combined refresh state of LoadState.Error swaps the list for the empty view. A later
            // LoadState.NotLoading shows the list again.
            when (it.refresh) {
                is LoadState.Error -> {
                    binding.scrollView.isVisible = true
                    binding.refreshLayout.isVisible = false
                }
                is LoadState.NotLoading -> {
                    binding.scrollView.isVisible = false
                    binding.refreshLayout.isVisible = true
                }
                else -> {}
            }
            when(it.source.refresh) {
                is LoadState.NotLoading -> {
                    // The empty view is shown only when the source refresh is LoadState.NotLoading, appending
                    // has reached its end, and the adapter holds no items.
                    if (it.append.endOfPaginationReached) {
                        if (pagingAdapter.itemCount < 1) {
                            binding.scrollView.isVisible = true
                            binding.refreshLayout.isVisible = false
                        }
                    }
                }
                else -> {}
            }
        }
        // Runs in the view's lifecycle scope, so the collection is cancelled with the view and
        // restarts with the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            observeFeedState()
        }

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    /** Opens the post composer. */
    private fun createPost() {
        startActivity(Intent(requireContext(), NewPostActivity::class.java))
    }

    /** Hands the signed-in user's posts to the list, page by page. */
    private suspend fun observeFeedState() {
        // collectLatest cancels the block still handling an older PagingData when a newer one
        // arrives, so only the newest generation is submitted.
        feedViewModel.getUserPosts(userModel?.id ?: "").collectLatest {
            pagingAdapter.submitData(it)
            binding.refreshLayout.isRefreshing = false
        }
    }

    /** Reloads the posts from the first page. */
    fun refresh() {
        pagingAdapter.refresh()
    }

    /** Blocks a post with the reason chosen in the dialog. */
    private fun blockUser(postId: String) {
        // Each call adds a fresh observer. The snackbar appears on every emission, whatever value
        // it carries.
        feedViewModel.blockPost(postId, reportReason).observe(viewLifecycleOwner, Observer {
            binding.root.showSnackbar("Thank you, report sent for review!!")
        })
    }

    /** Reports a post with the chosen reason and the typed text. */
    private fun sendReport(postId: String, view: View) {
        // The report is recorded as an analytics event carrying the chosen reason, the typed text
        // and the post id, then confirmed with a snackbar on the tapped view.
        analytics.logEvent("Reported_post", content = customReason, reason = reportReason, postId = postId)
        view.showSnackbar("Thank you, report sent for review!!")
    }

    /**
     * Throws until onCreateView has set _binding.
     */
    val binding: PostsListBindingBase
        get() = _binding

    private val postActionListener = object : PostActionListener {
        override fun onRefresh() {
        }

        override fun onPostTapped(feedData: PostModel) {
            // The whole post goes to the comments screen as JSON under "SELECTED_FEED", with its
            // id under "SELECTED_POSITION". Launching through the registered launcher makes the
            // return trigger a reload.
            val postString = gson.toJson(feedData)
            val intent = Intent(context, CommentsActivity::class.java)
            intent.putExtra("SELECTED_POSITION", feedData.postID)
            intent.putExtra("SELECTED_FEED", postString)
            registerForCallbackCommentsActivity.launch(intent)

        }

        override fun onPostLikeChanged(feedData: PostModel, likeState: Boolean) {
            // The empty observer ignores the result, so the row is not redrawn here.
            vibrate(50)
            feedViewModel.likePost(
                feedData.postID,
                likeState
            ).observe(viewLifecycleOwner, Observer {
            })
        }

        override fun onPostCommentsOpened(feedData: PostModel) {
            // Shares the post id as plain text.
            AppUtils.shareText(requireContext(), feedData.postID)
        }

        override fun onPostDeleted(feedData: PostModel) {
            // In this dialog, tapping titleView only dismisses it, while tapping messageView
            // starts the delete.
            val dialog = AlertDialog.Builder(context)
            val deleteDialogModel = DefaultDialogBinding.inflate(LayoutInflater.from(context))
            dialog.setView(deleteDialogModel.root)
            val alertDialog = dialog.show()
            deleteDialogModel.titleView.setOnClickListener {
                alertDialog.dismiss()
            }
            deleteDialogModel.messageView.setOnClickListener { view: View? ->

                feedViewModel.deletePost(
                    feedData.postID
                ).observe(viewLifecycleOwner, Observer {
                    // A non-empty result counts as success and is only logged. An empty result
                    // shows the failure toast. The list is not reloaded here.
                    if (it != "") {
                        try {
                            Log.i("FeedFragment", "onPostCommentsOpened: Item Removed")
                        } catch (e: Exception) {
                            Log.i("FeedFragment", "onPostCommentsOpened: Failed to remove the post")
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Failed to delete the post. Please try later in a while",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
                // The dialog closes right after the request starts, before its result arrives.
                alertDialog.dismiss()
            }
        }

        override fun onPostEdited(feedData: PostModel) {
            // This handler opens the block dialog: the radio group picks the reason through
            // BlockReasonListener, and the text field fills customReason.
            val editOptionsView = BlockDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(context)
                .setView(editOptionsView.root)
            editOptionsView.optionGroup.setOnCheckedChangeListener(
                BlockReasonListener(
                    editOptionsView,
                    this@FeedPostPresenter
                )
            )
            val alertDialog = dialog.show()
            editOptionsView.reasonInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    customReason = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Submitting is only possible once a reason has been typed
                    editOptionsView.submitButton.isEnabled = s?.isNotEmpty()!!
                }
            })
            // The dialog stays open after submitting, so each further tap sends another block
            // request with its own observer.
            editOptionsView.submitButton.setOnClickListener {
                blockUser(
                    feedData.postID
                )
            }

            editOptionsView.titleText.setOnClickListener {
                alertDialog.dismiss()
            }
        }

        override fun onPostShared(feedData: PostModel) {
            // This handler opens the report dialog: ReportReasonListener handles the radio group,
            // and the text field fills customReason.
            val reportDialogModel = ReportDialogBinding.inflate(layoutInflater)
            val dialog: AlertDialog.Builder = AlertDialog.Builder(context)
                .setView(reportDialogModel.root)
            reportDialogModel.reportTypeRg.setOnCheckedChangeListener(
                ReportReasonListener(
                    reportDialogModel,
                    this@FeedPostPresenter
                )
            )
            val alertDialog = dialog.show()
            reportDialogModel.reportEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    customReason = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Sending is only possible once a reason has been typed
                    reportDialogModel.sendReportButton.isEnabled = s?.isNotEmpty()!!
                }
            })
            // it is the tapped send button, so the snackbar is anchored inside the dialog's view.
            reportDialogModel.sendReportButton.setOnClickListener {
                sendReport(
                    feedData.postID,
                    it
                )
            }
            reportDialogModel.cancelReport.setOnClickListener {
                alertDialog.dismiss()
            }
        }

        override fun onPostSaveToggled(feedData: PostModel, hide: Boolean) {
            vibrate(50)
            // The hide flag from the adapter is passed on as the bookmark state, and the result is
            // ignored.
            feedViewModel.bookmarkPost(
                feedData.postID,
                hide
            ).observe(viewLifecycleOwner, Observer {
            })
        }

    }

    companion object {
        const val ZERO_VALUE: Int = 0
    }

    /**
     * Handed to the adapter as its poll callback. An option of "upvoted" means the user has
     * already voted, so only a snackbar is shown and no request is sent.
     */
    private val pollListener =
        PostImageListener { feedPostData, option, selectedPosition ->
            if (option == "upvoted") {
                binding.root.showSnackbar("You've already participated in this poll")
                return@PostImageListener
            }
            vibrate(50)

            // A missing post falls back to an empty id.
            feedViewModel.votePoll(
                feedPostData?.postID ?: "",
                option
            ).observe(viewLifecycleOwner, Observer { result ->
                // Status ordinal 0 carries the updated poll, 1 an error message
                when (result.type.ordinal) {
                    0 -> {
                        val pollDetail = result.data?.data?.data
                        if (pollDetail != null) {
                            // The total is rebuilt from the per-option voter lists. For example,
                            // options with 3 and 2 upvotes give totalUpVotes = 5.
                            var totalUpVotes = 0
                            for (pollOption in pollDetail.polls) {
                                totalUpVotes += pollOption.upvotes.size
                            }
                            pollDetail.totalUpVotes = totalUpVotes
                            // The post object is changed in place and then passed as the payload
                            // for selectedPosition, so that row redraws with the new counts.
                            feedPostData?.pollDetail = pollDetail
                            pagingAdapter.notifyItemChanged(selectedPosition, feedPostData)
                        }
                    }
                    1 -> binding.root.showSnackbar(result.message)
                }
            })

        }



}
