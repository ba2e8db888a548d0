/*
 * Shows a paged list of posts for the user id passed in the fragment arguments, fed from
 * PublicUserViewModel.userPosts into a FeedPagingAdapter once the view exists. Taps from the
 * adapter arrive through two listener objects: one opens the comments screen, report and block
 * dialogs or sends bookmark, like and share actions, and the other casts poll votes and writes the
 * returned tallies back into the item. FeedViewModel and CommentViewModel call back into the
 * fragment through updatePoll and onPostUpdated to redraw one row. The binding is set in
 * onCreateView and the adapter in onViewCreated, so the listeners and callbacks rely on both
 * having run.
 */
package app.fragment.hilt

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.BlockDialogBinding
import app.binding.ReportDialogBinding
import app.binding.ScrollListBinding2
import app.lanvaro.MultiDismissListener
import app.lanvaro.ReportReasonListener2
import app.dispatch.CallbackDispatcher2
import app.feed2.FeedPagingAdapter
import app.medical.MultiActionClickListener
import app.medical.ReportSubmitListener
import app.onboarding2.PetPromptDialog
import app.lanvaro.DialogDismissListener
import app.util3.AppUtils
import app.util3.launchOnMain
import app.util4.showSnackbar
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
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import lists.PagedListFragment
import kotlinx.coroutines.launch
import networking.NetworkResponse
import androidx.paging.LoadState

@AndroidEntryPoint
class FeedBlockFragment  : MenuFragmentHiltBase(),
    FeedViewModel.PollUpdateListener, CommentViewModel.PostUpdateListener, PagedListFragment {

    override val screenName: String
        get() = "Posts PublicUser Fragment"

    override lateinit var pagingAdapter: FeedPagingAdapter

    /**
     * Reads the lateinit binding, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override fun requireBinding() = PagedListFragment.Views(binding.refreshLayout)
    private lateinit var binding: ScrollListBinding2

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var glide: RequestManager


    /**
     * Public and mutable, so the dialog listeners that receive this fragment can reach these
     * texts.
     */
    var pendingText: String = ""
    /**
     * Holds the latest text typed into either the report or the block dialog; both text watchers
     * overwrite it, so it reflects whichever dialog was edited last.
     */
    var reportText: String = ""
    /**
     * Filled from the arguments in onCreate and left empty when the key is absent; this is the id
     * whose posts are loaded.
     */
    private var userId: String = ""


    private val argUserId = "user_id"


    private val publicUserViewModel: PublicUserViewModel by viewModels()
    private val feedViewModel: FeedViewModel by viewModels()
    private val commentViewModel: CommentViewModel by viewModels()



    /**
     * Registered as a field initializer so that registration happens before the fragment is
     * started, as the Activity Result API requires. The whole list is reloaded on every return
     * from the comments screen, whatever the result code.
     */
    private val commentsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        pagingAdapter.refresh()
    }

    private val feedActionListener = object : PostActionListener {
        override fun onPostTapped(feedData: PostModel) {
            // Only pets not marked deleted count; a null user, a null list or a list of deleted
            // pets all lead to the prompt instead of the comments screen.
            val pets = userModel?.petProfiles?.filter { it.isDeleted.not() }
            if (pets.isNullOrEmpty())
                PetPromptDialog().show(
                    requireActivity().supportFragmentManager,
                    "pet prompt"
                )
            else {
                // The post travels to CommentsActivity as a JSON string under SELECTED_FEED, with
                // its id under SELECTED_POSITION.
                val feedString = gson.toJson(feedData)
                Intent(requireContext(), CommentsActivity::class.java).apply {
                    this.putExtra("SELECTED_POSITION", feedData.postID)
                    this.putExtra("SELECTED_FEED", feedString)
                }.run {
                    commentsLauncher.launch(this)
                }
            }
        }

        override fun onPostReported(feedData: PostModel, reason: String, isReport: Boolean) {
            super.onPostReported(feedData, reason, isReport)
        }

        override fun onPostShared(feedData: PostModel) {
            // Opens the report dialog; the send button is wired after show() because its listener
            // needs the shown AlertDialog to close it.
            val dialogBinding = ReportDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(context).setView(dialogBinding.root)
            dialogBinding.reportTypeRg.setOnCheckedChangeListener(
                ReportReasonListener2(this@FeedBlockFragment, dialogBinding, 3)
            )
            val alertDialog = dialog.show()
            dialogBinding.reportEt.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                   reportText = p0.toString()
                    // The send button stays disabled until at least one character is typed, and is
                    // disabled again when the field is cleared.
                    dialogBinding.sendReportButton.isEnabled = p0!!.isNotEmpty()
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
            dialogBinding.sendReportButton.setOnClickListener(ReportSubmitListener(this@FeedBlockFragment, feedData, alertDialog, 3))
            dialogBinding.cancelReport.setOnClickListener(MultiDismissListener(alertDialog, 6))
        }

        override fun onPostDeleted(feedData: PostModel) {

        }

        override fun onPostEdited(feedData: PostModel) {
            // Same pattern as the report dialog, but with the block layout and its own reason and
            // submit listeners.
            val dialogBinding = BlockDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(context).setView(dialogBinding.root)
            dialogBinding.optionGroup.setOnCheckedChangeListener(
                BlockReasonListener(this@FeedBlockFragment, dialogBinding, 1)
            )
            val alertDialog = dialog.show()
            dialogBinding.reasonInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Unlike the report dialog, a null text simply disables the button here.
                    dialogBinding.submitButton.isEnabled = !s.isNullOrEmpty()
                    reportText = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            dialogBinding.submitButton.setOnClickListener(MultiActionClickListener(this@FeedBlockFragment, feedData, alertDialog, 3))
            dialogBinding.titleText.setOnClickListener(DialogDismissListener(alertDialog, 1))

        }

        override fun onPostLikeChanged(feedData: PostModel, isLiked: Boolean) {
            // Gives a 50 ms haptic before the pet check, so the tap is felt even when the prompt
            // is shown instead.
            vibrate(50L)
            val pets = userModel?.petProfiles?.filter { it.isDeleted.not() }
            if (pets.isNullOrEmpty())
                PetPromptDialog().show(
                    requireActivity().supportFragmentManager,
                    "pet prompt"
                )
            else
                publicUserViewModel.bookmark(feedData.postID, isLiked).observe(
                    viewLifecycleOwner
                ) { }
            super.onPostLikeChanged(feedData, isLiked)
        }

        override fun onPostCommentsOpened(feedData: PostModel) {
            // Hands the post id and slug to AppUtils.sharePost before the default handler runs.
            AppUtils.sharePost(
                requireContext(),
                feedData.postID,
                feedData.slug
            )
            super.onPostCommentsOpened(feedData)
        }

        override fun onRefresh() {}

        override fun onPostSaveToggled(feedData: PostModel, isSaved: Boolean) {
            vibrate(50L)
            // The save flag is passed to like as isLiked; the returned LiveData is observed with
            // an empty body.
            publicUserViewModel.like(feedData.postID, isLiked = isSaved).observe(viewLifecycleOwner) { }
            super.onPostSaveToggled(feedData, isSaved)
        }

    }

    private val pollActionListener = object : PostImageListener {
        override fun onPostImageClicked(item: PostModel?, imageUrl: String, position: Int) {
            // The adapter sends the marker "upvoted" in place of an image URL when the user has
            // already voted, so no request is made.
            if (imageUrl == "upvoted") {
                binding.root.showSnackbar("You've already participated in this poll")
                return
            }
            vibrate(50L)
            // A null item sends an empty post id to votePoll.
            feedViewModel.votePoll(item?.postID ?: "", imageUrl).observe(
                viewLifecycleOwner,
                {
                    when (it.type) {
                        NetworkResponse.ResponseType.SUCCESS -> {
                            val data =
                                (it.data as ResultsResponse<PollDetailModel>?)?.data?.data
                            if (data != null) {
                                // The total is recounted from each option's upvote list, for
                                // example options with 2, 3 and 0 upvotes give totalUpVotes 5,
                                // then the row at position is rebound with the updated poll.
                                var totalVotes = 0
                                for (s in data.polls) {
                                    totalVotes += s.upvotes.size
                                }
                                data.totalUpVotes = totalVotes
                                item?.pollDetail = data
                                pagingAdapter.notifyItemChanged(position, item)
                            }
                        }
                        NetworkResponse.ResponseType.FAILURE -> {
                            // Any other response type, such as loading, leaves the row unchanged.
                            binding.root.showSnackbar(it.message)
                        }
                        else -> {}
                    }
                }
            )
        }
    }

    override fun updatePoll(position: Int, model: PostModel) {
        // Called by FeedViewModel, which received this fragment as its listener in onViewCreated;
        // only the single row at position is redrawn with the model as payload.
        launchOnMain {
            pagingAdapter.notifyItemChanged(position, model)
        }
    }

    override fun onPostUpdated(position: Int, model: PostModel) {
        // Same single-row refresh, triggered by CommentViewModel.
        launchOnMain {
            pagingAdapter.notifyItemChanged(position, model)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key is the argUserId field; a missing bundle or missing string leaves userId
            // empty.
            userId = it.getString(argUserId)?: ""

        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollListBinding2.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models get this fragment as listener before the adapter is built, so row
        // updates they report can reach it.
        feedViewModel.listener = this
        commentViewModel.listener = this
        pagingAdapter = FeedPagingAdapter(
            glide = glide,
            context = requireContext(),
            activity = requireActivity(),
            analytics = analytics,
            pollActionListener = pollActionListener,
            commentUpdateListener = commentViewModel,
            pollUpdateListener = feedViewModel
        )
        // also runs before the assignment, so the action listener and the user id are set before
        // the RecyclerView sees the adapter. The adapter's user id comes from userModel, not from
        // the argument userId.
        binding.recyclerView.adapter = pagingAdapter.also { adapter ->
            adapter.actionListener = feedActionListener
            adapter.userId = userModel?.id?: ""
        }
        pagingAdapter.addLoadStateListener {
            // A failed refresh swaps the list for the scroll view.
            when (it.refresh) {
                is LoadState.Error -> {
                    binding.scrollView.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                }
                else -> {
                    if (it.source.refresh is LoadState.NotLoading) {
                        // An empty result is detected only after the source has finished
                        // refreshing and appending has reached its end with no items, for example
                        // a user with zero posts.
                        if (it.append.endOfPaginationReached && pagingAdapter.itemCount < 1) {
                            binding.scrollView.visibility = View.VISIBLE
                            binding.refreshLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an in-progress submitData when a newer PagingData arrives, and
            // the coroutine ends with the view lifecycle.
            publicUserViewModel.userPosts(userId).collectLatest {
                pagingAdapter.submitData(it)
            }
        }
        // Pull-to-refresh is handled by CallbackDispatcher2, which receives this fragment.
        binding.refreshLayout.setOnRefreshListener(CallbackDispatcher2(this@FeedBlockFragment, 6))
    }

    companion object{
        const val DEFAULT_VALUE = 0

    }

}
