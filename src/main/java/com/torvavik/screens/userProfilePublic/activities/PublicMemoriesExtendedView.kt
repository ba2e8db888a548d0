/*
 * Shows one user's memories as a paged list, scrolls to a position passed in the intent, and
 * routes each post action either to a view-model call or to a dialog. onCreate inflates the
 * binding, builds the adapter, sets up load-state handling and starts a coroutine that feeds the
 * paging flow from PublicUserViewModel into the adapter. The list refreshes on swipe, on return
 * from the comments screen, on each view-model message and on every resume. The signed-in user is
 * read lazily from shared preferences, and opening comments and liking both require that user to
 * have at least one pet profile.
 */
package com.torvavik.screens.userProfilePublic.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.binding.BlockDialogBinding
import app.binding.DefaultDialogBinding
import app.binding.MemoriesBaseBinding
import app.binding.ReportDialogBinding
import app.lanvaro.DialogDismissListener as DialogClickListener
import app.lanvaro.ReportReasonListener2 as ReasonCheckedListener
import callbacks2.PostActionListener
import com.bumptech.glide.RequestManager as n_2
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.feed.PostModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.lanvaro.CommentsActivity
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import app.feed2.FeedPagingAdapter
import feed.PostActionClickListener
import feed.PostDialogClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import medical.PostDialogSubmitListener
import app.onboarding2.PetPromptDialog
import listener.ProfileClickListener
import userprofile.BaseActivity
import app.userprofile.ReportReasonListener
import app.util3.AppUtils

/**
 * Shows a user's public memories in a paged list with actions on each post.
 */
class PublicMemoriesExtendedView : BaseActivity() {

    /**
     * Lets code inside the anonymous listener object pass the activity without a qualified this.
     */
    val activity: PublicMemoriesExtendedView = this
    lateinit var gson: Gson
    lateinit var pagingAdapter: FeedPagingAdapter
    lateinit var glide: n_2
    lateinit var binding: MemoriesBaseBinding
    var pendingText = ""
    /**
     * Holds the latest text typed in either the block dialog or the report dialog; both watchers
     * overwrite it on every edit, so it reflects whichever dialog was edited last.
     */
    var reportText = ""

    /**
     * Parsed once, on first access, from the "USER" preference. A missing or blank value, or JSON
     * that fails to parse, leaves it null; a parse failure is printed and reported instead of
     * thrown. Callers treat a null user as having no pet profiles and an empty id.
     */
    val currentUser by lazy {
        val jsonUser = sharedPref.preferences.getString("USER", null).orEmpty()
        var user: NewUserModel? = null
        if (jsonUser.isNotBlank()) {
            try {
                val _user = JsonParser.parseString(jsonUser)
                user = Gson().fromJson(_user, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        user
    }

    var userId = ""
    val viewModel: PublicUserViewModel by viewModels()

    // Refreshes the list when returning from the comments screen
    val commentsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        pagingAdapter.refresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MemoriesBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the intent has no extras; if extras exist but lack "position", Bundle.getInt
        // yields 0, so the list scrolls to the top.
        var selectedIndex = intent.extras?.getInt("position")
        // Empty when absent, and still passed to getUserMemories below.
        userId = intent.extras?.getString("userId").orEmpty()

        binding.backIcon.setOnClickListener {
            super.onBackPressed()
        }

        // Registered before pagingAdapter is assigned. This works because LiveData delivers values
        // only once the activity is started, which happens after onCreate returns.
        viewModel.mutableMessage.observe(this) {
            pagingAdapter.refresh()
        }

        pagingAdapter = FeedPagingAdapter(glide, activity, this, analytics, null, null, null)

        binding.memoriesRecycler.apply {
            adapter = pagingAdapter
        }

        pagingAdapter.actionListener = feedActionListener
        // Empty when no user is stored.
        pagingAdapter.userId = currentUser?.id.orEmpty()
        // Any refresh error shows the empty layout. A finished load with pagination exhausted
        // shows the empty layout for zero items, or the list for one or more. While loading, no
        // branch matches and visibility stays as it was.
        pagingAdapter.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.Error) {
                binding.emptyMemoriesLayout.visibility = VISIBLE
                binding.refreshLayout.visibility = GONE
            } else if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && pagingAdapter.itemCount < 1) {
                binding.emptyMemoriesLayout.visibility = VISIBLE
                binding.refreshLayout.visibility = GONE
            } else if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && pagingAdapter.itemCount >= 1) {
                binding.emptyMemoriesLayout.visibility = GONE
                binding.refreshLayout.visibility = VISIBLE
                // Posting waits until the RecyclerView has laid out the submitted items. With
                // selectedIndex 7 and 20 items loaded, the list jumps to item 7. Because this
                // branch matches after every completed load, each refresh scrolls back to that
                // index.
                binding.memoriesRecycler.post {
                    selectedIndex?.let { binding.memoriesRecycler.scrollToPosition(it) }
                }
            }
        }

        // Feed the paged memories of the user into the adapter
        lifecycleScope.launch {
            // collectLatest drops an unfinished submit when newer PagingData arrives. The
            // collection is tied to lifecycleScope and stops when the activity is destroyed.
            viewModel.getUserMemories(userId).collectLatest {
                pagingAdapter.submitData(it)
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            pagingAdapter.refresh()
        }
    }

    val feedActionListener = object : PostActionListener {

        override fun onPostTapped(feedData: PostModel) {
            // When there is no stored user or no pet profile, the pet prompt is shown instead of
            // the comments screen.
            if (currentUser?.petProfiles.orEmpty().isNotEmpty()) {
                val feedDataInString = gson.toJson(feedData)
                val detailIntent = Intent(activity, CommentsActivity::class.java)
                detailIntent.putExtra("SELECTED_POSITION", feedData.postID)
                detailIntent.putExtra("SELECTED_FEED", feedDataInString)
                // Launching through commentsLauncher makes the list refresh when CommentsActivity
                // returns, whatever its result code.
                commentsLauncher.launch(detailIntent)
            } else {
                PetPromptDialog().show(supportFragmentManager, "pet prompt")
            }
        }

        override fun onPostCommentsOpened(feedData: PostModel) {
            // Passes the post id and slug to AppUtils.sharePost; no comments screen opens from
            // this callback.
            AppUtils.sharePost(this@PublicMemoriesExtendedView, feedData.postID, feedData.slug)
        }

        override fun onPostLikeChanged(feedData: PostModel, isFeedLiked: Boolean) {
            // Called before the pet-profile check, so the vibration also happens when the prompt
            // is shown instead.
            vibrate(50L)
            if (currentUser?.petProfiles.orEmpty().isNotEmpty()) {
                // The empty observer subscribes to the returned LiveData; its value is not used
                // here.
                viewModel.like(feedData.postID, isFeedLiked)
                    .observe(this@PublicMemoriesExtendedView) { }
            } else {
                PetPromptDialog().show(supportFragmentManager, "pet prompt")
            }
        }

        override fun onPostSaveToggled(feedData: PostModel, isFeedSaved: Boolean) {
            vibrate(50L)
            // Unlike liking, bookmarking has no pet-profile check.
            viewModel.bookmark(feedData.postID, isFeedSaved)
                .observe(activity) { }
        }

        override fun onRefresh() {
        }

        override fun onPostDeleted(feedData: PostModel) {
            // A confirmation dialog: tapping titleView only dismisses it, and tapping messageView
            // hands the post and dialog to PostActionClickListener.
            val dialogue = DefaultDialogBinding.inflate(LayoutInflater.from(activity))
            val temp = AlertDialog.Builder(activity)
                .setView(dialogue.root)
                .show()

            dialogue.titleView.setOnClickListener {
                temp.dismiss()
            }

            dialogue.messageView.setOnClickListener(
                PostActionClickListener(this@PublicMemoriesExtendedView, feedData, temp, 4)
            )
        }

        override fun onPostEdited(feedData: PostModel) {

            // Opens the block dialog, whose submit button is enabled only while the reason field
            // has text.
            val blockView = BlockDialogBinding.inflate(layoutInflater)
            val builder = AlertDialog.Builder(activity)
                .setView(blockView.root)
            blockView.optionGroup.setOnCheckedChangeListener(
                ReasonCheckedListener(this@PublicMemoriesExtendedView, blockView, 2)
            )
            val dialog = builder.show()

            blockView.reasonInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int,
                    before: Int, count: Int
                ) {
                    // Re-evaluated on each edit, so clearing the field disables submit again.
                    blockView.submitButton.isEnabled = !s.isNullOrEmpty()
                    reportText = s.toString()
                }
            })

            blockView.submitButton.setOnClickListener(
                PostDialogSubmitListener(this@PublicMemoriesExtendedView, feedData, dialog, 2)
            )
            // Tapping titleText hands the dialog to DialogClickListener.
            blockView.titleText.setOnClickListener(DialogClickListener(dialog, 5))
        }

        override fun onPostShared(feedData: PostModel) {

            // Opens the report dialog; the radio group's listener gets the binding and this
            // activity.
            val content = ReportDialogBinding.inflate(layoutInflater)
            val builder = AlertDialog.Builder(activity)
                .setView(content.root)
                .run {
                    val listener = ReportReasonListener(content, this@PublicMemoriesExtendedView)

                    content.reportTypeRg.setOnCheckedChangeListener(listener)

                    // Returns the builder from run so that show() can be called on it below.
                    this
                }
            val dialog = builder.show()

            content.reportEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int,
                    before: Int, count: Int
                ) {
                    // Same rule as the block dialog: sending is possible only while the field is
                    // non-empty, and the text goes into reportText.
                    content.sendReportButton.isEnabled = !s.isNullOrEmpty()
                    reportText = s.toString()
                }
            })

            content.sendReportButton.setOnClickListener(
                PostDialogClickListener(this@PublicMemoriesExtendedView, feedData, dialog, 5)
            )
            content.cancelReport.setOnClickListener(ProfileClickListener(dialog, 12))

        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume right after onCreate. On return from CommentsActivity the
        // result callback is delivered before onResume, so the list is refreshed twice.
        pagingAdapter.refresh()
    }
}
