/*
 * An Android screen that shows a paged list of posts in a RecyclerView through FeedPagingAdapter
 * and routes each post action (open, bookmark, like, report, share, delete, poll vote) to
 * FeedViewModel, AlertDialogs or other activities. onCreate builds the adapter, hands it the
 * action and poll listeners and both view models, and sets the empty-state view from the adapter's
 * load states. The list reloads on every resume, on swipe-to-refresh and whenever the comments
 * screen returns. The binding and the adapter are lateinit and are set only in onCreate, so every
 * callback that touches them must run after it. The two text watchers write the dialog text into
 * the shared searchText field.
 */
package com.torvavik.screens.userprofile

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.binding.DefaultDialogBinding
import app.binding.BlockDialogBinding
import app.binding.RefreshListBaseBinding
import app.binding.ReportDialogBinding
import app.lanvaro.SharePetClickListener
import app.feed2.OpenDatePickerClickListener
import app.chat.ui.ActionClickListener
import app.feed2.FeedPagingAdapter
import app.medical.CancelReportClickListener
import app.onboarding2.PetPromptDialog
import app.profile2.ReportReasonListener
import app.profile2.SavedPostsActivityBase
import app.profile2.UserMemoriesLoader
import app.reports.ReportTypeChangeListener
import app.search.ConfirmDeleteClickListener
import app.search.DismissDialogClickListener
import app.util3.AppUtils
import app.util3.launchOnMain
import app.util4.showSnackbar
import callbacks2.PostActionListener
import callbacks2.PostImageListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.feed.PostModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.lanvaro.CommentViewModel
import com.torvavik.screens.lanvaro.CommentsActivity
import com.torvavik.screens.lanvaro.model.PollDetailModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SavedPosts : SavedPostsActivityBase(), FeedViewModel.PollUpdateListener, CommentViewModel.PostUpdateListener {
    /**
     * Self-reference passed wherever a Context or SavedPosts is needed: intents, dialog builders
     * and the adapter.
     */
    val context: SavedPosts = this
    lateinit var binding: RefreshListBaseBinding
    val feedViewModel by viewModels<FeedViewModel>()
    private val commentViewModel by viewModels<CommentViewModel>()
    lateinit var pagingAdapter: FeedPagingAdapter
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var glide: RequestManager
    /**
     * Written by both text watchers on every edit, so it holds the last text typed into whichever
     * report or block dialog was used most recently; nothing shown here clears it.
     */
    var searchText = ""
    var pollId = ""
    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. The result is ignored:
     * any return from the launched activity reloads the list.
     */
    private val commentsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult ->
                pagingAdapter.refresh()
            }
    /**
     * Parsed once, on first access, from the "USER" shared preference into a NewUserModel using a
     * new Gson instance rather than the injected one. If the string is missing or blank, or
     * parsing throws, the value is null and the exception is reported.
     */
    val currentUser by lazy {
        val userString =
                sharedPref.prefs.getString("USER", null)
        if (!userString.isNullOrBlank()) {
            try {
                val userObject = JsonParser.parseString(userString)
                return@lazy Gson().fromJson(userObject, NewUserModel::class.java)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        null
    }
    /**
     * Installed as the adapter's actionListener in onCreate, so the adapter calls these methods
     * for taps on a post.
     */
    private val postActionListener = object : PostActionListener {
        override fun onPostTapped(feedData: PostModel) {
            // Only pets not marked deleted count. A null user or a user with no remaining pets
            // gets the pet prompt dialog instead of the comments screen.
            val petProfiles = currentUser?.petProfiles?.filter { !it.isDeleted }
            if (!petProfiles.isNullOrEmpty()) {
                val feedString = gson.toJson(feedData)
                val intent = Intent(context, CommentsActivity::class.java)
                // The "SELECTED_POSITION" extra carries the post ID, and the whole post travels as
                // JSON in "SELECTED_FEED".
                intent.putExtra("SELECTED_POSITION", feedData.postID)
                intent.putExtra("SELECTED_FEED", feedString)
                commentsLauncher.launch(intent)
            } else {
                val addPetDialog = PetPromptDialog()
                addPetDialog.show(supportFragmentManager, "pet prompt")
            }
        }

        override fun onPostSaveToggled(feedData: PostModel, isReviewed: Boolean) {
            vibrate(50)
            // The returned LiveData is observed with an empty observer bound to this activity's
            // lifecycle, so nothing about the outcome is shown to the user.
            feedViewModel.bookmarkPost(feedData.postID, isReviewed)
                    .observe(this@SavedPosts, {

                    })
        }

        override fun onRefresh() {

        }

        override fun onPostReported(feedData: PostModel, reportOption: String, isReportPressed: Boolean) {
            // A report request is sent only when isReportPressed is true; otherwise the call does
            // nothing.
            if (isReportPressed) feedViewModel.reportPost(feedData, reportOption).observe(this@SavedPosts) {}
        }

        override fun onPostCommentsOpened(feedData: PostModel) {
            // This callback shares the post through AppUtils.sharePost using its ID and slug; it
            // does not open comments.
            AppUtils.sharePost(
                    this@SavedPosts,
                    feedData.postID,
                    feedData.slug
            )
        }

        override fun onPostLikeChanged(feedData: PostModel, isLiked: Boolean) {
            vibrate(50)
            feedViewModel.likePost(feedData.postID, isLiked)
                    .observe(this@SavedPosts, {

                    })
        }

        override fun onPostEdited(feedData: PostModel) {
            // Builds a dialog from BlockDialogBinding. Its submit button stays tied to the text
            // watcher, which enables it only while the reason field is non-empty.
            val dialogView = BlockDialogBinding.inflate(layoutInflater)
            val dialogBuilder = AlertDialog.Builder(context).setView(dialogView.root)
            dialogView.optionGroup.setOnCheckedChangeListener(
                    ReportTypeChangeListener(
                            this@SavedPosts,
                            dialogView
                    )
            )
            // show() runs before the watcher and click handlers are attached because those
            // handlers need the AlertDialog instance that show() returns.
            val alertDialog = dialogBuilder.show()
            dialogView.reasonInput.addTextChangedListener(PostSearchTextWatcher(dialogView, this@SavedPosts))
            dialogView.submitButton.setOnClickListener(
                    ActionClickListener(
                            this@SavedPosts,
                            feedData,
                            alertDialog,
                            2
                    )
            )
            dialogView.titleText.setOnClickListener(DismissDialogClickListener(alertDialog, 1))
        }

        override fun onPostDeleted(feedData: PostModel) {
            // Confirmation dialog for deletion: tapping the message view hands the post and the
            // dialog to ConfirmDeleteClickListener, and tapping the title goes to
            // SharePetClickListener with the same dialog.
            val dialogView = DefaultDialogBinding.inflate(LayoutInflater.from(context))
            val alertDialog = AlertDialog.Builder(context).setView(dialogView.root).show()
            dialogView.titleView.setOnClickListener(SharePetClickListener(alertDialog, 12))
            dialogView.messageView.setOnClickListener(
                    ConfirmDeleteClickListener(
                            this@SavedPosts,
                            feedData,
                            alertDialog,
                            1
                    )
            )
        }

        override fun onPostShared(feedData: PostModel) {
            // Report dialog built from ReportDialogBinding; sending is enabled only while the
            // report text field has text, through PollSearchTextWatcher.
            val dialogView = ReportDialogBinding.inflate(layoutInflater)
            val builder = AlertDialog.Builder(context).setView(dialogView.root)
            dialogView.reportTypeRg.setOnCheckedChangeListener(ReportReasonListener(dialogView,
                    this@SavedPosts))
            val alertDialog = builder.show()
            dialogView.reportEt.addTextChangedListener(PollSearchTextWatcher(dialogView, this@SavedPosts))
            dialogView.sendReportButton.setOnClickListener(
                    OpenDatePickerClickListener(
                            this@SavedPosts,
                            feedData,
                            alertDialog,
                            2
                    )
            )
            dialogView.cancelReport.setOnClickListener(
                    CancelReportClickListener(
                            alertDialog
                    )
            )
        }

    }
    private val pollListener = object : PostImageListener { override fun onPostImageClicked(feed: PostModel?, selectedOption: String, position: Int) {
        // An option value of "upvoted" is treated as a vote already cast, so the user sees a
        // snackbar and no request is sent.
        if (selectedOption == "upvoted") {
            binding.root.showSnackbar("You've already participated in this poll")
            return
        }
        vibrate(50)
        // A null post sends an empty post ID.
        feedViewModel.votePoll(feed?.postID ?: "", selectedOption).observe(
            this@SavedPosts
        ) {
            when (it.type) {
                NetworkResponse.ResponseType.LOADING -> {

                }
                NetworkResponse.ResponseType.ERROR -> {
                    binding.root.showSnackbar(it.message)
                }
                NetworkResponse.ResponseType.SUCCESS -> {
                    // Unwraps the response in two levels; if either level is null or missing,
                    // result is null and the list is left unchanged.
                    val result = ((it.data as ResultsResponse?)?.data?.data as PollDetailModel?)
                    if (result != null) {
                        // We got the updated poll details
                        var totalVotes = 0
                        // The total is recomputed from the lengths of each option's upvote list,
                        // overwriting whatever total came back. For example, options with 3 and 5
                        // upvotes give totalUpVotes = 8.
                        result.polls.forEach { poll ->
                            totalVotes += poll.upvotes.size
                        }
                        result.totalUpVotes = totalVotes
                        feed?.pollDetail = result
                        // The post is passed as the change payload so the adapter can rebind only
                        // that item at the given position.
                        pagingAdapter.notifyItemChanged(position, feed)
                    }
                }
                else -> {}
            }
        }
    } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_saved_posts, null, false)
        setContentView(binding.root)
        // Calls the superclass back handling directly, skipping any onBackPressed override.
        binding.backIcon.setOnClickListener {
            super.onBackPressed()
        }
        // Registering this activity lets the view models call back into updatePoll and
        // onPostUpdated to refresh single rows.
        commentViewModel.listener = this@SavedPosts
        feedViewModel.listener = this@SavedPosts

        pagingAdapter = FeedPagingAdapter(
            glide,
            context,
            this,
            analytics,
            pollListener,
            commentViewModel,
            feedViewModel
        )
        binding.listRv.adapter = pagingAdapter
        pagingAdapter.actionListener = postActionListener
        // With no parsed user, the adapter gets an empty user ID.
        val currentUserId = currentUser?.id ?: ""
        pagingAdapter.userId = currentUserId
        // Show the empty state while refreshing, or when loading finished with no items
        pagingAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                binding.emptyStateLl.visibility = View.VISIBLE
                binding.swipeRefresh.visibility = View.GONE
            } else if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                if (pagingAdapter.itemCount < 1) {
                    binding.emptyStateLl.visibility = View.VISIBLE
                    binding.swipeRefresh.visibility = View.GONE
                } else {
                    binding.emptyStateLl.visibility = View.GONE
                    binding.swipeRefresh.visibility = View.VISIBLE
                }
            } else if (pagingAdapter.itemCount > 0) {
                binding.emptyStateLl.visibility = View.GONE
                binding.swipeRefresh.visibility = View.VISIBLE
            }
        }
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the load is cancelled when the activity is destroyed.
            UserMemoriesLoader(this@SavedPosts).load()
        }
        binding.swipeRefresh.setOnRefreshListener {
            pagingAdapter.refresh()
        }


    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, including the first one right after onCreate, so the list is
        // reloaded each time the screen comes back to the foreground.
        pagingAdapter.refresh()
    }

    /**
     * Watches the reason field of the block dialog. It mirrors the text into the activity's
     * searchText and keeps the submit button enabled only while the field is non-empty.
     */
    class PostSearchTextWatcher(
            private val binding: BlockDialogBinding,
            private val context: SavedPosts
    ) : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            val search = text.toString()
            context.searchText = search
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty text disables submit, so a blank reason cannot be submitted from this dialog.
            binding.submitButton.isEnabled = s!!.isNotEmpty()
        }
    }

    /**
     * Same behavior as PostSearchTextWatcher, but for the report dialog's text field and its send
     * button.
     */
    class PollSearchTextWatcher(
        private val binding: ReportDialogBinding,
        private val context: SavedPosts
    ) : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            val search = text.toString()
            context.searchText = search
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.sendReportButton.isEnabled = s!!.isNotEmpty()
        }
    }

    override fun updatePoll(position: Int, feed: PostModel) {
        // The row update is wrapped in launchOnMain so the adapter is notified through that helper
        // rather than directly on the caller's thread.
        launchOnMain {
            pagingAdapter.notifyItemChanged(position, feed)
        }
    }

    override fun onPostUpdated(position: Int, feed: PostModel) {
        // Same single-row refresh as updatePoll, triggered by CommentViewModel when a post
        // changes.
        launchOnMain {
            pagingAdapter.notifyItemChanged(position, feed)
        }
    }
}
