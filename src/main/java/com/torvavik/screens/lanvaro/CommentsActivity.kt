package com.torvavik.screens.lanvaro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.comments.CommentActionsHandler
import app.comments.CommentsAdapter
import app.lanvaro.ActionResultHandler
import app.lanvaro.BlockMenuListener
import app.lanvaro.BookmarkCallback
import app.lanvaro.CommentDeletedHandler
import app.lanvaro.CommentMenuListener
import app.lanvaro.CommentsActivityBase
import app.lanvaro.CreatorCheckDelay
import app.lanvaro.DeletedSnackbarAction
import app.lanvaro.RefreshOnSuccess
import app.lanvaro.ShowDialogMenuListener
import app.lanvaro.ShowMessageSnackbarAction
import app.lanvaro.ShowPollDetailAction
import callbacks2.NewCommentListener
import com.app.sploot.databinding.ActivityCommentsBinding
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.model.feed.PostModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.lanvaro.model.PollDetailModel
import com.torvavik.screens.lanvaro.ui.NewPostActivity
import app.util3.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import networking.NetworkResponse

/**
 * One post with its comments. The post comes as JSON in the SELECTED_FEED extra and its id in
 * SELECTED_POSITION. Comments are listed with their replies; the user can comment, reply to a
 * comment, like comments, delete their own comments and report others'. The options menu edits or
 * deletes the user's own post, and reports or blocks anyone else's.
 */
class CommentsActivity : CommentsActivityBase() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var glide: RequestManager

    lateinit var binding: ActivityCommentsBinding

    private val commentViewModel: CommentViewModel by viewModels()

    val feedViewModel: FeedViewModel by viewModels()

    /** The post shown; null until the extras are read or when they hold no post. */
    var post: PostModel? = null

    /** The id from SELECTED_POSITION, used when the post itself could not be read. */
    private var postId: String = ""

    /** Set when the post was opened from a list of posts still waiting for review. */
    var isPendingPost: Boolean = false

    /** Report and block dialogs keep the chosen reason and the typed text here until submit. */
    var reportReason: String = ""
    var reasonText: String = ""
    var typedText: String = ""

    /** Drives the rating prompt shown in binding.composeView. */
    val isRatingDialogVisible = mutableStateOf(false)

    private val comments = ArrayList<NewCommentModel>()

    private lateinit var commentsAdapter: CommentsAdapter

    /** The comment being replied to; null while the input adds a top-level comment. */
    private var replyTo: NewCommentModel? = null

    /** Comments the user liked or unliked on this screen, by id, with the state last sent. */
    private val likeStates = HashMap<String, Boolean>()

    val actions = CommentsActivityActions()

    /** What the comment rows report back: likes, replies, deletions and reports. */
    inner class CommentsActivityActions : NewCommentListener {
        /** A tap on a comment's like button: flips the user's like on that comment. */
        override fun onCommentSubmitted(comment: NewCommentModel) {
            val userId = currentUser()?.id ?: ""
            val liked = !(likeStates[comment.id] ?: (comment.likedBy?.contains(userId) == true))
            likeStates[comment.id] = liked
            commentViewModel.flagComment(comment.postId.ifEmpty { postId }, comment.id, liked)
                .observe(this@CommentsActivity, Observer { })
        }

        /** Reply was tapped: the next comment sent goes to this comment's thread. */
        override fun onCommentEdited(comment: NewCommentModel) {
            replyTo = comment
            binding.replyingTo.text = "Replying to ${comment.createdBy.name}"
            binding.replyingTo.visibility = View.VISIBLE
            binding.commentInput.requestFocus()
        }

        /** Report was picked on someone else's comment. */
        override fun onCommentDeleted(comment: NewCommentModel) {
            val row = binding.commentsRecycler.findViewHolderForAdapterPosition(comments.indexOf(comment)) as CommentsAdapter.CommentViewHolder
            CommentActionsHandler(comment, row, commentsAdapter).onCommentDeleted(comment)
        }

        /** Delete was picked on one of the user's own comments. */
        override fun onCommentIdSelected(commentId: String) {
            commentViewModel.deleteComment(postId, commentId).observe(this@CommentsActivity, Observer {
                when (it.type) {
                    NetworkResponse.ResponseType.SUCCESS -> CommentDeletedHandler(this@CommentsActivity)(commentId)
                    NetworkResponse.ResponseType.ERROR -> ShowMessageSnackbarAction(this@CommentsActivity)(it.message ?: "Could not delete the comment")
                    else -> {}
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        postId = intent.getStringExtra("SELECTED_POSITION") ?: ""
        isPendingPost = intent.getBooleanExtra("isPendingPost", false)
        post = intent.getStringExtra("SELECTED_FEED")?.let {
            try {
                gson.fromJson(it, PostModel::class.java)
            } catch (e: Exception) {
                AppUtils.reportException(e)
                null
            }
        }
        if (postId.isEmpty()) postId = post?.postID ?: ""

        commentsAdapter = CommentsAdapter(currentUser()?.id ?: "", comments, this, actions, glide, analytics)
        binding.commentsRecycler.layoutManager = LinearLayoutManager(this)
        binding.commentsRecycler.adapter = commentsAdapter

        binding.commentsBack.setOnClickListener { finish() }
        binding.postOptions.setOnClickListener { showPostOptions(it) }
        binding.commentsRefresh.setOnRefreshListener { refreshComments() }
        binding.bookmarkButton.setEventListener(BookmarkCallback(this))
        binding.commentInput.doOnTextChanged { text, _, _, _ ->
            binding.sendComment.isEnabled = !text.isNullOrBlank()
        }
        binding.sendComment.setOnClickListener { sendComment() }

        feedViewModel.errorMessage.observe(this, Observer(ShowMessageSnackbarAction(this)))
        feedViewModel.pollDetail.observe(this, Observer(ShowPollDetailAction(this)))

        showPost()
        reloadComments()
        lifecycleScope.launch { CreatorCheckDelay(this@CommentsActivity).checkCreator() }
    }

    /** The signed-in user from the stored "USER" preference, or null. */
    fun currentUser(): NewUserModel? {
        val userJson = sharedPref.getString("USER")
        if (userJson.isNullOrBlank()) return null
        return try {
            Gson().fromJson(JsonParser.parseString(userJson), NewUserModel::class.java)
        } catch (e: Exception) {
            AppUtils.reportException(e)
            null
        }
    }

    private fun showPost() {
        val post = post ?: return
        binding.postContent.text = post.content
        if (post.imageUrl.isNotEmpty()) {
            binding.postImage.visibility = View.VISIBLE
            glide.load(post.imageUrl).into(binding.postImage)
        } else {
            binding.postImage.visibility = View.GONE
        }
        binding.postLikesCount.text = "${post.likedBy?.size ?: 0} likes"
        binding.bookmarkButton.isChecked = post.bookmarkedBy?.contains(currentUser()?.id) == true
        updateCreatorView(this)
        if (post.postType == "POLL") feedViewModel.getPollById(post.postID)
    }

    private fun sendComment() {
        val text = binding.commentInput.text.toString().trim()
        if (text.isEmpty()) return
        val target = replyTo
        val result = if (target == null) {
            commentViewModel.addComment(postId, text, "")
        } else {
            // Replies hang under the top-level comment of the thread.
            commentViewModel.editComment(postId, target.threadId.ifEmpty { target.id }, text, "")
        }
        binding.sendComment.isEnabled = false
        result.observe(this, Observer(ActionResultHandler(this)))
    }

    /** A comment or reply was stored: clear the input and show the new list. */
    fun onActionSuccess() {
        binding.commentInput.setText("")
        replyTo = null
        binding.replyingTo.visibility = View.GONE
        reloadComments()
    }

    /** Fetches the post again and then its comments. */
    fun refreshComments() {
        binding.commentsRefresh.isRefreshing = true
        feedViewModel.getPostById(postId).observe(this, Observer {
            if (it.type == NetworkResponse.ResponseType.SUCCESS) {
                (it.data as ResultsResponse<PostModel>?)?.data?.data?.let { fresh ->
                    post = fresh
                    showPost()
                }
            }
            if (it.type != NetworkResponse.ResponseType.LOADING) reloadComments()
        })
    }

    /** Fetches the comments of the post and shows them, newest threads first as the server sends. */
    fun reloadComments() {
        commentViewModel.loadComments(postId).observe(this, Observer {
            when (it.type) {
                NetworkResponse.ResponseType.SUCCESS -> {
                    binding.commentsRefresh.isRefreshing = false
                    comments.clear()
                    comments.addAll(it.data?.data?.data.orEmpty())
                    likeStates.clear()
                    commentsAdapter.notifyDataSetChanged()
                    binding.emptyComments.visibility = if (comments.isEmpty()) View.VISIBLE else View.GONE
                }
                NetworkResponse.ResponseType.ERROR -> {
                    binding.commentsRefresh.isRefreshing = false
                    ShowMessageSnackbarAction(this)(it.message ?: "Could not load comments")
                }
                else -> {}
            }
        })
    }

    private fun showPostOptions(anchor: View) {
        val post = post ?: return
        val popup = PopupMenu(this, anchor)
        if (post.createdBy?.id == currentUser()?.id) {
            popup.menu.add("Edit").setOnMenuItemClickListener {
                val intent = Intent(this, NewPostActivity::class.java)
                intent.putExtra("postCaptionForEdit", post.content)
                intent.putExtra("postIdForEdit", post.postID)
                if (!post.videoUrl.isNullOrEmpty()) intent.putExtra("postVideoUrl", post.videoUrl)
                if (post.imageUrl.isNotEmpty()) intent.putExtra("postImageUrl", post.imageUrl)
                startActivity(intent)
                true
            }
            popup.menu.add("Delete").setOnMenuItemClickListener(ShowDialogMenuListener(this))
        } else {
            popup.menu.add("Report").setOnMenuItemClickListener(CommentMenuListener(this, 0))
            popup.menu.add("Block").setOnMenuItemClickListener(BlockMenuListener(this))
        }
        popup.show()
    }

    /** Deletes the post after the user confirmed it in the dialog. */
    fun deletePost() {
        feedViewModel.deletePost(postId).observe(this, Observer {
            if (it.isNotEmpty()) DeletedSnackbarAction(this)(it)
        })
    }

    /** The post is gone: the list behind is told to refresh and this screen closes shortly. */
    fun onPostDeleted() {
        setResult(Activity.RESULT_OK)
        lifecycleScope.launch { DelayedFinishCoroutine(this@CommentsActivity).run() }
    }

    fun showPollDetail(pollDetail: PollDetailModel) {
        binding.pollDetailText.visibility = View.VISIBLE
        binding.pollDetailText.text = pollDetail.polls.joinToString("\n") { "${it.poll}: ${it.upvotes.size}" }
    }

    companion object {
        /** Read by the dialog listeners to make sure this class is loaded. */
        @JvmField
        var classInit: Int = 0

        /** Shows the post's author, marking experts. */
        @JvmStatic
        fun updateCreatorView(activity: CommentsActivity) {
            val creator = activity.post?.createdBy ?: return
            activity.binding.postAuthorName.text =
                if (creator.type == "EXPERT") "${creator.name} · Expert" else creator.name
        }
    }
}
