/*
 * Runs a combined search screen that shows users, events, articles and posts in four lists on one
 * layout, using search terms taken from the fragment arguments. It hands the terms to
 * FeedViewModel, observes the LiveData results of each search and a paged user flow, and builds
 * one adapter per section. Every success result calls updateNoResultsVisibility, and load-state
 * listeners hide a section whose list is empty. Post actions from the feed adapter go through
 * feedActionListener and pollVoteListener, which call view model methods and open dialogs or
 * activities. currentQuery is shared state that both the block dialog and the report dialog write
 * to.
 */
package app.search

import com.torvavik.model.user.NewUserModel
import androidx.paging.PagingData
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import app.binding.BlockDialogBinding
import app.binding.DefaultDialogBinding
import app.binding.ListBinding
import app.binding.ReportDialogBinding
import callbacks2.PostActionListener
import callbacks2.PostImageListener
import app.feed2.FeedPagingAdapter
import app.util3.AppUtils
import app.util3.launchOnMain
import app.util4.hide
import app.util4.setVisible
import app.util4.show as show2
import app.util4.showSnackbar
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.torvavik.model.feed.PostModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.lanvaro.CommentViewModel
import com.torvavik.screens.lanvaro.CommentsActivity
import com.torvavik.screens.lanvaro.model.PollDetailModel
import com.torvavik.screens.onboardingnew.OnboardingUserPetActivity
import com.torvavik.screens.search.SearchHiltFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import networking.NetworkResponse.ResponseType as ResultType

class FeedReportFragment : SearchHiltFragment(),
    CommentViewModel.PostUpdateListener,
    FeedViewModel.PollUpdateListener {

    /**
     * Set in onCreateView and read through binding by every later callback, so no view access may
     * happen before onCreateView runs.
     */
    private lateinit var _binding: ListBinding
    val binding get() = _binding

    /**
     * The four adapters are lateinit and are first assigned in onViewCreated;
     * updateNoResultsVisibility reads all four, so it must not run before they are set.
     */
    lateinit var usersAdapter: UserSearchAdapter

    lateinit var eventsAdapter: SearchResultsAdapter

    lateinit var articleAdapter: ArticleListAdapter

    lateinit var postsAdapter: FeedPagingAdapter

    @Inject
    lateinit var glide: RequestManager

    @Inject
    lateinit var gson: Gson


    var pendingQuery: String = ""
    /**
     * Holds the label of the chosen radio option, or the text typed in a dialog's reason field,
     * until the block or report submit button reads it.
     */
    var currentQuery: String = ""

    /**
     * These view models are scoped to this fragment and are created on the first read of value;
     * getFeedViewModel is the single access point for FeedViewModel.
     */
    private val feedViewModelDelegate = viewModels<FeedViewModel>()
    private val commentViewModelDelegate = viewModels<CommentViewModel>()

    /**
     * Both are null unless the fragment arguments carry the matching keys.
     */
    private var searchKey: String? = null
    private var searchValue: String? = null

    fun getFeedViewModel(): FeedViewModel = feedViewModelDelegate.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments, both search terms stay null and onViewCreated leaves the
        // view model's own terms unchanged.
        arguments?.let {
            searchKey = it.getString("searchKey")
            searchValue = it.getString("searchValue")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ListBinding.inflate(layoutInflater)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The terms are copied only when both arguments are present; if only one is given, the
        // view model keeps its current key and value.
        if (searchKey != null && searchValue != null) {
            getFeedViewModel().searchKey = searchKey ?: ""
            getFeedViewModel().searchValue = searchValue ?: ""
        }

        // collectLatest cancels the previous submitData once a newer PagingData is emitted, so
        // only the latest user search fills usersAdapter.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            getFeedViewModel().searchUsers().collectLatest {
                usersAdapter.submitData(it as PagingData<NewUserModel>)
            }
        }

        // Each search LiveData gets two observers: the result handler attached in also, and the
        // status observer below. The mixed search takes both key and value, while the article and
        // event searches below use only the value.
        getFeedViewModel().searchRepository.searchMix(getFeedViewModel().searchKey, getFeedViewModel().searchValue)
            .also { it.observe(viewLifecycleOwner, MixResultsHandler(this)) }
            .observe(viewLifecycleOwner, {
                when (it.type) {
                    ResultType.SUCCESS -> {
                        updateNoResultsVisibility()
                    }
                    // ERROR and FAILURE are handled the same way, by showing the response message
                    // in a snackbar; LOADING changes nothing.
                    ResultType.ERROR, ResultType.FAILURE -> {
                        binding.root.showSnackbar(it.message)
                    }
                    ResultType.LOADING -> {
                    }
                }
            })

        getFeedViewModel().searchRepository.searchArticles(getFeedViewModel().searchValue)
            .also { it.observe(viewLifecycleOwner, ArticlesResultsHandler(this)) }
            .observe(viewLifecycleOwner, {
                when (it.type) {
                    ResultType.SUCCESS -> {
                        updateNoResultsVisibility()
                    }
                    ResultType.ERROR, ResultType.FAILURE -> {
                        binding.root.showSnackbar(it.message)
                    }
                    ResultType.LOADING -> {

                    }
                }
            })

        getFeedViewModel().searchRepository.searchEvents(getFeedViewModel().searchValue)
            .also { it.observe(viewLifecycleOwner, EventsResultsHandler(this)) }
            .observe(viewLifecycleOwner, {
                when (it.type) {
                    ResultType.SUCCESS -> {
                        updateNoResultsVisibility()
                    }
                    ResultType.ERROR, ResultType.FAILURE -> {
                        binding.root.showSnackbar(it.message)
                    }
                    ResultType.LOADING -> {

                    }
                }
            })

        // Post results only refresh the no-results view here, and errors show as a snackbar.
        getFeedViewModel().postsData.observe(viewLifecycleOwner, {
            when (it.type) {
                ResultType.SUCCESS -> {
                    updateNoResultsVisibility()
                }
                ResultType.ERROR, ResultType.FAILURE -> {
                    binding.root.showSnackbar(it.message)
                }
                ResultType.LOADING -> {

                }
            }
        })

        // On success the response data is cast to String and shown as a snackbar, so this LiveData
        // must carry a String in data.
        getFeedViewModel().messageData.observe(viewLifecycleOwner, {
            when (it.type) {
                ResultType.SUCCESS -> {
                    val model = it.data as String
                    binding.root.showSnackbar(model)
                }
                ResultType.ERROR, ResultType.FAILURE -> {
                    binding.root.showSnackbar(it.message)
                }
                ResultType.LOADING -> {

                }
            }
        })

        // Registering this fragment lets the view models call updatePoll and onPostUpdated, which
        // redraw single post rows.
        commentViewModelDelegate.value.listener = this@FeedReportFragment
        getFeedViewModel().listener = this@FeedReportFragment

        // The LiveData observers above read these adapters; LiveData delivers values only to an
        // owner that is at least started, so these assignments run before any such callback.
        usersAdapter = UserSearchAdapter(glide, sharedPrefManager, userModel?.id ?: "")
        eventsAdapter = SearchResultsAdapter(requireContext(), glide)
        articleAdapter = ArticleListAdapter(requireContext(), glide)
        // The posts adapter receives both view models and the poll listener, so its rows can send
        // votes and comment updates back to this fragment.
        postsAdapter = FeedPagingAdapter(
            glide,
            requireContext(),
            requireActivity(),
            analytics,
            pollVoteListener,
            commentViewModelDelegate.value,
            getFeedViewModel()
        )

        binding.fourthList.adapter = usersAdapter
        binding.secondList.adapter = eventsAdapter
        binding.itemsList.adapter = articleAdapter

        binding.thirdList.adapter = postsAdapter

        // A user counts as having pets only if at least one profile is not deleted
        hasPets = userModel?.petProfiles?.any { !it.isDeleted } == true

        // The adapter gets its own copy of the pet flag for its row rendering; the action listener
        // below checks the fragment's hasPets.
        postsAdapter.hasPets = hasPets

        postsAdapter.actionListener = feedActionListener
        postsAdapter.userId = userModel?.id ?: ""

        // While a refresh is loading, the user section and the footer are hidden. They also stay
        // hidden once paging has ended with zero items. Any other state shows them and hides
        // itemsContainer. For example, a finished refresh with end of pagination and itemCount 0
        // hides the section, and the same state with itemCount 3 shows it.
        usersAdapter.addLoadStateListener {
            if (it.refresh is LoadState.Loading) {
                binding.fourthTitle.isVisible = false
                binding.fourthList.isVisible = false
                binding.footerText.hide()
                binding.thirdSeparator.hide()
                return@addLoadStateListener
            }

            if (it.source.refresh is LoadState.NotLoading) {
                if (it.append.endOfPaginationReached) {
                    if (usersAdapter.itemCount < 1) {
                        binding.fourthTitle.isVisible = false
                        binding.fourthList.isVisible = false
                        binding.footerText.hide()
                        binding.thirdSeparator.hide()

                        return@addLoadStateListener
                    }
                }
            }

            binding.itemsContainer.isVisible = false
            binding.fourthList.isVisible = true
            binding.fourthTitle.isVisible = true
            binding.footerText.show2()
            binding.thirdSeparator.show2()
        }

        // Works the same way as the users listener, but for the posts list; thirdEmpty is shown
        // and hidden together with thirdList.
        postsAdapter.addLoadStateListener {
            if (it.refresh is LoadState.Loading) {
                binding.thirdEmpty.isVisible = false
                binding.thirdList.isVisible = false
                return@addLoadStateListener
            }

            if (it.source.refresh is LoadState.NotLoading) {
                if (it.append.endOfPaginationReached) {
                    if (postsAdapter.itemCount < 1) {
                        binding.thirdEmpty.isVisible = false
                        binding.thirdList.isVisible = false

                        return@addLoadStateListener
                    }
                }
            }

            binding.itemsContainer.isVisible = false
            binding.thirdList.isVisible = true
            binding.thirdEmpty.isVisible = true

        }

        // The footer text closes this screen by popping the navigation back stack.
        binding.footerText.setOnClickListener {
            findNavController().popBackStack()
        }

    }


    /**
     * Sends the updated post as the change payload, so the adapter can redraw only the poll row at
     * that position.
     */
    override fun updatePoll(position: Int, model: PostModel) {
        launchOnMain {
            postsAdapter.notifyItemChanged(position, model)
        }
    }

    override fun onPostUpdated(position: Int, model: PostModel) {
        launchOnMain {
            postsAdapter.notifyItemChanged(position, model)
        }
    }


    /**
     * Handles row actions from postsAdapter. Several callbacks open dialogs whose content differs
     * from the callback's name, so check the body before changing a callback.
     */
    private val feedActionListener = object : PostActionListener {
        override fun onPostLikeChanged(post: PostModel, liked: Boolean) {
            vibrate(50L)
            // A user without a live pet profile is sent to pet onboarding instead of having the
            // like request sent.
            if (hasPets) {
                getFeedViewModel().likePost(post.postID, liked).observe(viewLifecycleOwner, {
                    when (it.type) {
                        ResultType.SUCCESS -> {
                        }
                        ResultType.ERROR, ResultType.FAILURE -> {
                        }
                        ResultType.LOADING -> {

                        }
                    }
                })
            } else {
                val intent = Intent(context, OnboardingUserPetActivity::class.java)
                startActivity(intent)
            }
            // The interface's default handling runs after the like request or the onboarding
            // start.
            super.onPostLikeChanged(post, liked)
        }

        override fun onPostDeleted(post: PostModel) {

            // A confirmation dialog where tapping titleView only closes the dialog and tapping
            // messageView starts the delete and then closes it.
            val binding = DefaultDialogBinding.inflate(LayoutInflater.from(requireContext()))
            val builder = AlertDialog.Builder(requireContext())
                .setView(binding.root)
            val dialog = builder.show()

            binding.titleView.setOnClickListener {
                dialog.dismiss()
            }

            binding.messageView.setOnClickListener {
                getFeedViewModel().deletePost(post.postID).observe(viewLifecycleOwner, {
                })
                dialog.dismiss()
            }
        }

        override fun onPostEdited(post: PostModel) {

            // Opens the block-reason dialog: a radio group of reasons, a free-text field for
            // Others, a submit button and a title that closes the dialog.
            val blockdv = BlockDialogBinding.inflate(layoutInflater)
            val builder = AlertDialog.Builder(requireContext())
                .setView(blockdv.root)

            // Each new radio choice writes its label to currentQuery, which replaces any text
            // typed earlier.
            blockdv.optionGroup.setOnCheckedChangeListener { radioGroup, i ->
                val btn = radioGroup.findViewById<RadioButton>(i)
                val reason = btn!!.text.toString()

                // The reason field is shown only for the "Others" option. Submit is enabled for
                // any other option, and for "Others" only when the field holds text.
                blockdv.reasonInput.isVisible = (reason == "Others")
                blockdv.submitButton.isEnabled = (reason != "Others") || blockdv.reasonInput.text.isNotEmpty()
                currentQuery = reason
            }

            // The dialog is created only after the radio listener is attached, so the first choice
            // the user makes is already tracked.
            val dialog = builder.show()

            blockdv.reasonInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Typing replaces currentQuery with the field text and enables submit only while
                // the text is non-empty.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    currentQuery = s.toString()
                    blockdv.submitButton.isEnabled = s?.isNotEmpty()!!

                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // The submit handler sends currentQuery. If that still equals Others, meaning nothing
            // was typed after choosing it, the field text is read directly instead. The dialog is
            // dismissed right away, without waiting for the block result.
            blockdv.submitButton.setOnClickListener {
                var reason = currentQuery
                if (currentQuery == "Others") {
                    reason = blockdv.reasonInput.text.toString()
                }

                getFeedViewModel().blockPost(post.postID, reason).observe(viewLifecycleOwner, {
                    when (it.type) {
                        ResultType.SUCCESS -> {
                        }
                        ResultType.ERROR, ResultType.FAILURE -> {
                        }
                        ResultType.LOADING -> {

                        }
                    }
                })
                dialog.dismiss()
            }

            blockdv.titleText.setOnClickListener {
                dialog.dismiss()
            }

        }

        override fun onPostShared(post: PostModel) {
            // A report dialog that follows the same flow as the block dialog. reportPost receives
            // the whole post rather than only its ID.
            val rdv = ReportDialogBinding.inflate(layoutInflater)

            val builder = AlertDialog.Builder(requireContext())
                .setView(rdv.root)

            rdv.reportTypeRg.setOnCheckedChangeListener { radioGroup, i ->
                val btn = radioGroup.findViewById<RadioButton>(i)
                val reason = btn!!.text.toString()

                rdv.reportEt.isVisible = (reason == "Others")
                rdv.sendReportButton.isEnabled = (reason != "Others") || rdv.reportEt.text.isNotEmpty()
                currentQuery = reason
            }

            val dialog = builder.show()
            rdv.reportEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    currentQuery = s.toString()
                    rdv.sendReportButton.isEnabled = s?.isNotEmpty()!!
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            rdv.sendReportButton.setOnClickListener {
                var reason = currentQuery
                if (currentQuery == "Others") {
                    reason = rdv.reportEt.text.toString()
                }

                getFeedViewModel().reportPost(post, reason).observe(viewLifecycleOwner, {
                    when (it.type) {
                        ResultType.SUCCESS -> {
                        }
                        ResultType.ERROR, ResultType.FAILURE -> {
                        }
                        ResultType.LOADING -> {

                        }
                    }
                })
                dialog.dismiss()
            }

            rdv.cancelReport.setOnClickListener {
                dialog.dismiss()
            }
        }

        override fun onPostTapped(post: PostModel) {
            // The post is serialized to JSON, so the comments screen gets the full post in
            // SELECTED_FEED and its ID in SELECTED_POSITION.
            val data = gson.toJson(post)
            // Without a pet profile the user is sent to onboarding instead of the comments screen.
            if (hasPets) {
                val intent = Intent(context, CommentsActivity::class.java)
                intent.putExtra("SELECTED_POSITION", post.postID)
                intent.putExtra("SELECTED_FEED", data)
                this@FeedReportFragment.startActivity(intent)
            } else {
                val intent = Intent(context, OnboardingUserPetActivity::class.java)
                startActivity(intent)
            }
        }

        override fun onPostCommentsOpened(post: PostModel) {

            // This callback shares the post by its ID through AppUtils.sharePost, with null as the
            // third argument.
            AppUtils.sharePost(
                requireContext(),
                post.postID,
                null
            )

            super.onPostCommentsOpened(post)
        }

        override fun onPostSaveToggled(post: PostModel, saved: Boolean) {
            vibrate(50L)
            // The bookmark request always runs, with no pet check, unlike the like action.
            getFeedViewModel().bookmarkPost(post.postID, saved).observe(viewLifecycleOwner, {
                when (it.type) {
                    ResultType.SUCCESS -> {
                    }
                    ResultType.ERROR, ResultType.FAILURE -> {
                    }
                    ResultType.LOADING -> {

                    }
                }
            })
            super.onPostSaveToggled(post, saved)
        }

        override fun onRefresh() {

        }
    }


    /**
     * Handles poll votes from post rows and writes the returned poll details back into the tapped
     * post.
     */
    private val pollVoteListener = object : PostImageListener {
        override fun onPostImageClicked(post: PostModel?, poll: String, position: Int) {
            // A poll value of upvoted means the user has already voted, so a snackbar is shown and
            // no request is sent.
            if (poll == "upvoted") {
                binding.root.showSnackbar("You've already participated in this poll")
                return
            }

            vibrate(50L)
            getFeedViewModel().votePoll(post?.postID ?: "", poll).observe(viewLifecycleOwner, {
                when (it.type) {
                    ResultType.SUCCESS -> {
                        // The nested response data is cast to PollDetailModel, and a null result
                        // skips the update. totalUpVotes is recomputed as the sum of every
                        // option's upvote count; for example, options with 3 and 2 upvotes give 5.
                        val model = (it.data as ResultsResponse?)?.data?.data as PollDetailModel?
                        model?.let { details ->
                            details.totalUpVotes = details.polls.sumOf { polls ->
                                polls.upvotes.size
                            }
                            post?.pollDetail = details
                            // The post is updated in place and passed as the payload, so only that
                            // row is redrawn.
                            postsAdapter.notifyItemChanged(position, post)
                        }
                    }
                    ResultType.ERROR, ResultType.FAILURE -> {
                        binding.root.showSnackbar(it.message)
                    }
                    ResultType.LOADING -> {

                    }
                }
            })
        }
    }


    override fun getTitle(): String {
        return "Mix Search"
    }

    /**
     * The no-results view is shown only when all four adapters are empty; one item in any section
     * hides it. For example, counts of 0, 0, 0 and 2 give false.
     */
    private fun updateNoResultsVisibility() {
        val isEmpty = usersAdapter.itemCount < 1 && articleAdapter.itemCount < 1
                && eventsAdapter.itemCount < 1 && postsAdapter.itemCount < 1

        binding.secondContainer.setVisible(isEmpty)
    }

    companion object {
        /** After a section got results: the no-results view shows only while every section is empty. */
        fun hideUi(fragment: FeedReportFragment) = fragment.updateNoResultsVisibility()
    }
}
