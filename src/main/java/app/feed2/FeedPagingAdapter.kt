/*
 * Binds paged PostModel items into post_item rows. onBindViewHolder fills the header, text, media
 * and link preview itself. bindPoll and bindCommentPreview then fill the poll block and the
 * first-comment preview, or start loading whatever is missing. The like, bookmark and tap handlers
 * report to actionListener. Each visibility is set in both branches because holders are reused for
 * other posts. PostComparator lets paging match items by postID and compare them with ==.
 */
package app.feed2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PostItemBinding
import app.lanvaro.CommentPreviewLoader
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import callbacks2.PostActionListener
import callbacks2.PostImageListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.chat.FullImageActivity
import com.torvavik.screens.chat.VideoViewFullScreen
import com.torvavik.screens.lanvaro.CommentViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.SparkEventListener

/**
 * Post cards of the paged post lists (a user's posts, saved posts, search results). Taps go to
 * actionListener; votes go to pollActionListener with the post and its position. A post whose poll
 * or first comment is not loaded yet asks pollUpdateListener or commentUpdateListener for it, and
 * the screen rebinds the row when it arrives.
 */
class FeedPagingAdapter(
    val glide: RequestManager,
    val context: Context,
    val activity: Activity,
    val analytics: AnalyticsTracker?,
    val pollActionListener: PostImageListener?,
    val commentUpdateListener: CommentViewModel?,
    val pollUpdateListener: FeedViewModel?,
) : PagingDataAdapter<PostModel, FeedPagingAdapter.PostViewHolder>(PostComparator) {

    /**
     * Taps, likes and saves are sent here. While it is null, the handlers change nothing beyond
     * the row's own views.
     */
    var actionListener: PostActionListener? = null

    /** The signed-in user's id; empty when nobody is signed in. */
    var userId: String = ""

    /** Whether the user has a pet profile; screens that gate actions on it set this. */
    var hasPets: Boolean = true

    inner class PostViewHolder(val binding: PostItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder =
        PostViewHolder(PostItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.post_item, parent, false)))

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        /**
         * getItem returns null for a placeholder that has not loaded yet, and the row is then left
         * unbound.
         */
        val post = getItem(position) ?: return
        val binding = holder.binding
        val creator = post.createdBy
        binding.userName.text = creator?.name
        glide.load(creator?.profilePic).into(binding.userImage)
        /**
         * Only a creator whose type is EXPERT gets the verified badge; a null creator hides it.
         */
        binding.verifiedView.visibility = if (creator?.type == "EXPERT") View.VISIBLE else View.GONE
        binding.timeStamp.text = AppUtils.formatDateAndTime(post.createdAt)
        binding.pinnedImage.visibility = if (post.isPinned) View.VISIBLE else View.GONE
        binding.pinnedLine.visibility = if (post.isPinned) View.VISIBLE else View.GONE

        /**
         * Cleared before the new text is set, so a line limit left on the reused view does not
         * carry over to this post.
         */
        binding.postContent.maxLines = Int.MAX_VALUE
        binding.postContent.text = post.content
        binding.postContent.post(SeeMoreRunnable(holder, 4, post, this, Ref.BooleanRef()))

        if (post.imageUrl.isNotEmpty()) {
            binding.postImage.visibility = View.VISIBLE
            glide.load(post.imageUrl).into(binding.postImage)
            binding.postImage.setOnClickListener {
                activity.startActivity(Intent(activity, FullImageActivity::class.java).putExtra("imageUrl", post.imageUrl))
            }
        } else {
            binding.postImage.visibility = View.GONE
        }
        if (!post.videoUrl.isNullOrEmpty()) {
            binding.postVideo.visibility = View.VISIBLE
            binding.postVideo.setOnClickListener {
                activity.startActivity(Intent(activity, VideoViewFullScreen::class.java).putExtra("videoUrl", post.videoUrl))
            }
        } else {
            binding.postVideo.visibility = View.GONE
        }

        /**
         * Only the first web URL found in the text is previewed, and it is used as both the title
         * and the URL. Text without one hides the preview.
         */
        val link = Patterns.WEB_URL.matcher(post.content).let { if (it.find()) it.group() else null }
        if (link != null) {
            binding.urlPreviewLayout.visibility = View.VISIBLE
            binding.urlTitle.text = link
            binding.urlUrl.text = link
            binding.urlPreviewLayout.setOnClickListener(ItemClickListener(this, link, 1))
        } else {
            binding.urlPreviewLayout.visibility = View.GONE
        }

        bindPoll(holder, post, position)
        bindCommentPreview(holder, post, position)

        /**
         * A null likedBy list leaves the button unchecked and the count at 0.
         */
        binding.likeButton.isChecked = post.likedBy?.contains(userId) == true
        binding.upvoteText.text = (post.likedBy?.size ?: 0).toString()
        binding.likeButton.setEventListener(object : SparkEventListener {
            override fun onCancel() {}
            override fun onOptionSelected(p0: Boolean) {
                // The count comes from the shown text rather than the post and never drops below
                // 0: a shown 5 becomes 6 on like and 4 on unlike.
                val count = binding.upvoteText.text.toString().toIntOrNull() ?: 0
                binding.upvoteText.text = (if (p0) count + 1 else maxOf(count - 1, 0)).toString()
                actionListener?.onPostLikeChanged(post, p0)
            }
            override fun onDismiss() {}
        })
        binding.bookmarkButton.isChecked = post.bookmarkedBy?.contains(userId) == true
        binding.bookmarkButton.setEventListener(object : SparkEventListener {
            override fun onCancel() {}
            override fun onOptionSelected(p0: Boolean) {
                actionListener?.onPostSaveToggled(post, p0)
            }
            override fun onDismiss() {}
        })

        binding.commentsText.text = "${post.comments.size} comments"
        binding.commentsText.setOnClickListener { actionListener?.onPostTapped(post) }
        binding.commentImage.setOnClickListener { actionListener?.onPostTapped(post) }
        binding.rootCard.setOnClickListener { actionListener?.onPostTapped(post) }
        binding.shareImage.setOnClickListener { actionListener?.onPostCommentsOpened(post) }
        binding.feedOptions.setOnClickListener(PostMenuClickListener(this, holder, post, holder))
    }

    private fun bindPoll(holder: PostViewHolder, post: PostModel, position: Int) {
        val poll = holder.binding.pollLayout
        // Any post type other than exactly POLL hides the poll block.
        if (post.postType != "POLL") {
            poll.root.visibility = View.GONE
            return
        }
        poll.root.visibility = View.VISIBLE
        val detail = post.pollDetail
        if (detail == null) {
            // The view model sets the details on the post and tells the screen to rebind it.
            pollUpdateListener?.getPoll(position, post)
            return
        }
        // The total is summed over all options: options with 3 and 2 upvotes show 5 votes, and the
        // same total is passed to PollResultAdapter.
        val total = detail.polls.sumOf { it.upvotes.size }
        poll.questionText.text = detail.pollQuestion
        poll.votesText.text = "$total votes"
        val options = PollResultAdapter(detail.polls, total, userId)
        // The user counts as having voted when their id is in any option's upvotes; upvoted
        // mirrors the same value.
        options.voted = detail.polls.any { it.upvotes.contains(userId) }
        options.upvoted = options.voted
        options.onPollVoteListener = object : PostImageListener {
            override fun onPostImageClicked(postModel: PostModel?, imageURL: String, imagePosition: Int) {
                // Sends the row's own post and its current bindingAdapterPosition, not the values
                // the option adapter passes, so a row that moved after binding still reports where
                // it is now.
                pollActionListener?.onPostImageClicked(post, imageURL, holder.bindingAdapterPosition)
            }
        }
        poll.optionsList.adapter = options
    }

    private fun bindCommentPreview(holder: PostViewHolder, post: PostModel, position: Int) {
        val preview = holder.binding.commentPreview
        val comment = post.commentModel
        if (comment == null) {
            preview.viewRoot.visibility = View.GONE
            // Without a comment view model, the preview just stays hidden.
            val comments = commentUpdateListener ?: return
            // pendingPosts, keyed by postID, keeps a rebind of the same row from starting a second
            // load while an entry is recorded. Posts with no comments never load.
            if (post.comments.isNotEmpty() && !comments.pendingPosts.containsKey(post.postID)) {
                comments.pendingPosts[post.postID] = position to post
                // The loader runs on the IO dispatcher in the view model's scope, so it is not
                // tied to this row's binding.
                comments.viewModelScope.launch(Dispatchers.IO) { CommentPreviewLoader(comments, post).load() }
            }
            return
        }
        preview.viewRoot.visibility = View.VISIBLE
        preview.tvComment.text = comment.comment
        glide.load(comment.createdBy.profilePic).into(preview.imvUser)
        // Reply passes the post and the previewed comment's id to actionListener.
        preview.btnReply.setOnClickListener { actionListener?.onCommentSelected(post, comment.id) }
    }

    object PostComparator : DiffUtil.ItemCallback<PostModel>() {
        /**
         * The same postID means the same item, so paging keeps the row and then compares the
         * contents.
         */
        override fun areItemsTheSame(oldItem: PostModel, newItem: PostModel): Boolean = oldItem.postID == newItem.postID

        /**
         * Contents are compared with the model's ==, and any difference rebinds the row.
         */
        override fun areContentsTheSame(oldItem: PostModel, newItem: PostModel): Boolean = oldItem == newItem
    }
}
