/*
 * Shows a paged list of comments and replies: each row shows the replied-to post's author and
 * content, the commenter's avatar, name and time, and then a text comment, a GIF or a still image.
 * The Paging adapter supplies items, the diff callback decides which rows move or redraw, and
 * onBindViewHolder picks one of three media branches. GIFs arrive through an asynchronous fetch,
 * and the result is applied only if the row still shows the same item. Still images also register
 * a zoom loader.
 */
package app.feed.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoTextBinding
import app.lanvaro.CommentClickListener
import app.media.MediaAspectRatio
import app.media.MediaLoader
import app.zoom.GifConfig
import app.zoom.GifLoader
import app.util3.AppUtils
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.feed.NewCommentsNReplies
import androidx.paging.PagingDataAdapter as c2_2

class CommentsRepliesAdapter(private val glide: RequestManager, private val activity: FragmentActivity) : c2_2<NewCommentsNReplies, RecyclerView.ViewHolder>(CommentDiffCallback) {
    /**
     * Rows are matched by commentID and redrawn only when equals reports a change between the old
     * and new item.
     */
    object CommentDiffCallback : DiffUtil.ItemCallback<NewCommentsNReplies>() {
        override fun areContentsTheSame(
            oldItem: NewCommentsNReplies,
            newItem: NewCommentsNReplies
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: NewCommentsNReplies,
            newItem: NewCommentsNReplies
        ): Boolean = oldItem.commentID == newItem.commentID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int) {
        // getItem returns null for a Paging placeholder, so every field is read null-safely and
        // the time is set only for a real item.
        val createdPost = getItem(position)
        val commentItemViewBinding = (holder as CommentViewHolder).binding
        commentItemViewBinding.secondText.text = "Replied to ${createdPost?.post?.createdBy?.name}"
        commentItemViewBinding.firstText.text = createdPost?.post?.content
        glide.load(createdPost?.createdBy?.profilePic).into(commentItemViewBinding.contentView.avatarImage)
        commentItemViewBinding.contentView.countText.text = createdPost?.createdBy?.name
        if (createdPost != null) {
            commentItemViewBinding.contentView.timeText.text = AppUtils.formatDateAndTime(createdPost.createdAt)
        }
        // Text takes priority: a non-empty comment hides the GIF view, icon and name text even if
        // the item also has an image URL.
        if (!createdPost?.comment.isNullOrEmpty()) {
            commentItemViewBinding.contentView.captionText.text = createdPost?.comment
            commentItemViewBinding.contentView.captionText.visibility = View.VISIBLE
            commentItemViewBinding.contentView.gifView.visibility = View.GONE
            commentItemViewBinding.contentView.iconImage.visibility = View.GONE
            commentItemViewBinding.contentView.nameText.visibility = View.GONE
        } else if (!createdPost?.imageUrl.isNullOrEmpty()) {
            // Any URL that contains "gif" anywhere goes down the fetch-by-id path; all other URLs
            // are drawn by Glide as a still image.
            if (createdPost?.imageUrl!!.contains("gif")) {
                // The media id is the path segment that follows "media"
                val imageUrl = createdPost.imageUrl.split("/")
                val mediaId = imageUrl[imageUrl.indexOf("media") + 1]
                // The fetch completes later, possibly after this holder has been recycled for
                // another item. Comparing, by reference, the item now at the holder's position
                // with the one bound here drops stale results. The GIF view becomes visible only
                // inside this callback.
                MediaLoader.fetchGifById(mediaId) { response, err ->
                    if (snapshot().getOrNull(holder.bindingAdapterPosition) !== createdPost) return@fetchGifById
                    commentItemViewBinding.contentView.gifView.setMedia(response?.data, placeholder = ContextCompat.getDrawable(holder.itemView.context, R.drawable.image_progress_animation))
                    // With no data the ratio is 0f; otherwise it is derived from the returned
                    // media.
                    commentItemViewBinding.contentView.gifView.aspectRatio = if (response?.data != null) MediaAspectRatio.of(response.data!!) else 0f
                    commentItemViewBinding.contentView.gifView.backgroundVisible = false
                    commentItemViewBinding.contentView.captionText.visibility = View.GONE
                    commentItemViewBinding.contentView.gifView.visibility = View.VISIBLE
                    commentItemViewBinding.contentView.iconImage.visibility = View.GONE
                    commentItemViewBinding.contentView.nameText.visibility = View.VISIBLE
                }
            } else {
                glide.load(createdPost?.imageUrl).into(commentItemViewBinding.contentView.iconImage)
                commentItemViewBinding.contentView.captionText.visibility = View.GONE
                commentItemViewBinding.contentView.gifView.visibility = View.GONE
                commentItemViewBinding.contentView.iconImage.visibility = View.VISIBLE
                commentItemViewBinding.contentView.nameText.visibility = View.GONE
                // This replaces the shared GifLoader default config on every still-image bind, so
                // it affects any later loader that uses the defaults.
                GifLoader.defaultConfig = GifConfig().apply {
                    animationEnabled = true
                    immersiveModeEnabled = true
                }
                GifLoader.GifLoaderBuilder(activity).apply {
                    target = commentItemViewBinding.contentView.iconImage
                    enableImmersiveMode()
                    animateZoom()
                    register()
                }
            }
        }
        // A new listener is set on every bind, so a recycled row carries the item bound now, even
        // when that item is a null placeholder.
        holder.itemView.setOnClickListener(CommentClickListener(holder, createdPost))
    }
    inner class CommentViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)
}
