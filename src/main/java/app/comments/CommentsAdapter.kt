/*
 * Binds a flat list of top-level comments into rows, each showing the comment body, author, date
 * and likes, plus a nested RecyclerView of replies. Each bind chooses what to show from the model:
 * a deleted placeholder, plain text, a Giphy gif fetched by id, or a static image loaded through
 * Glide. Per-row helpers are created fresh on every bind: a CommentActionsHandler that routes
 * reply events to actions, a LikeToggleListener for the spark button, and click listeners for
 * options, author profile and reply. Rows read the list by position only, and this adapter never
 * changes it.
 */
package app.comments

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.lanvaro.CommentClickListener
import callbacks2.NewCommentListener
import com.app.sploot.R
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.giphy.sdk.ui.views.GPHMediaView
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.screens.lanvaro.CommentsActivity
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import com.varunest.sparkbutton.SparkButton
import app.feed2.CommentAdapter
import app.zoom.GifConfig
import app.zoom.GifLoader
import listeners.CommentOptionsClickListener
import app.media.MediaLoader
import app.media.MediaAspectRatio
import app.util3.AnalyticsTracker
import app.util3.AppUtils

class CommentsAdapter(
    userId: String,
    allComments: ArrayList<NewCommentModel>,
    context: CommentsActivity,
    actions: CommentsActivity.CommentsActivityActions,
    glide: RequestManager,
    analytics: AnalyticsTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val currentUserId: String = userId
    val comments: List<NewCommentModel> = allComments
    val activity: Activity = context
    /**
     * Declared as the listener interface, so rows and handlers call back through
     * NewCommentListener methods rather than the activity type.
     */
    val actions: NewCommentListener = actions
    val requestManager: RequestManager = glide
    val analytics: AnalyticsTracker = analytics

    override fun getItemCount(): Int = comments.size

    /**
     * Looks up every row view once; requireViewById throws if child_comment lacks any of these
     * ids.
     */
    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = ViewCompat.requireViewById(itemView, R.id.second_comments_RV)
        val firstCommentText: TextView = ViewCompat.requireViewById(itemView, R.id.first_comment_text_view)
        val firstCommentImage: ImageView = ViewCompat.requireViewById(itemView, R.id.first_comment_image_view)
        val firstCommentGif: GPHMediaView = ViewCompat.requireViewById(itemView, R.id.first_comment_gif_view)
        val poweredByGif: TextView = ViewCompat.requireViewById(itemView, R.id.first_comment_poweredByGif)
        val userName: TextView = ViewCompat.requireViewById(itemView, R.id.user_name_in_comments)
        val userImage: ImageView = ViewCompat.requireViewById(itemView, R.id.user_image_in_comments)
        val replyParentText: TextView = ViewCompat.requireViewById(itemView, R.id.reply_parent_text_view)
        val dateText: TextView = ViewCompat.requireViewById(itemView, R.id.date_text)
        val commentOptions: TextView = ViewCompat.requireViewById(itemView, R.id.comment_options)
        val likeButton: SparkButton = ViewCompat.requireViewById(itemView, R.id.like_reaction)
        val likesCount: TextView = ViewCompat.requireViewById(itemView, R.id.tv_likes_count)
        val verifiedBadge: View = ViewCompat.requireViewById(itemView, R.id.verified)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.child_comment, parent, false)
        return CommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CommentViewHolder.
        val viewHolder = holder as CommentViewHolder
        val newCommentModel: NewCommentModel = comments[position]
        if (!newCommentModel.isDeleted) {
            viewHolder.likeButton.visibility = View.VISIBLE
            viewHolder.commentOptions.visibility = View.VISIBLE
            viewHolder.replyParentText.visibility = View.VISIBLE
            // Text takes priority over media: an image or gif shows only when the comment text is
            // empty.
            when {
                newCommentModel.comment.isNotEmpty() -> {
                    viewHolder.firstCommentText.text = newCommentModel.comment
                    viewHolder.firstCommentText.visibility = View.VISIBLE
                    viewHolder.firstCommentGif.visibility = View.GONE
                    viewHolder.firstCommentImage.visibility = View.GONE
                    viewHolder.poweredByGif.visibility = View.GONE
                }

                newCommentModel.imageUrl.isNotEmpty() -> {
                    // Any URL containing gif anywhere is treated as a Giphy item and fetched by
                    // id.
                    if (newCommentModel.imageUrl.contains("gif")) {
                        // The gif id is the path segment right after "media"
                        val frags = newCommentModel.imageUrl.split("/")
                        // Example: a/media/X1/b.gif splits into a, media, X1, b.gif, giving X1. If
                        // media is missing, indexOf returns -1 and the first segment is used.
                        val gifID = frags[frags.indexOf("media")+1]
                        MediaLoader.fetchGifById(gifID) { data, error ->
                            if (comments.getOrNull(viewHolder.adapterPosition) !== newCommentModel) return@fetchGifById
                            viewHolder.firstCommentGif.setMedia(data?.data,
                                placeholder = ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.image_progress_animation))
                            // With no media data, the ratio falls back to 0f.
                            viewHolder.firstCommentGif.aspectRatio = data?.data?.let { MediaAspectRatio.of(it) } ?: 0f
                            viewHolder.firstCommentGif.backgroundVisible = false

                            viewHolder.firstCommentText.visibility = View.GONE
                            viewHolder.firstCommentGif.visibility = View.VISIBLE
                            viewHolder.firstCommentImage.visibility = View.GONE
                            viewHolder.poweredByGif.visibility = View.VISIBLE

                        }
                    } else {
                        val requestBuilder: RequestBuilder<Drawable?> = requestManager.load(newCommentModel.imageUrl)
                        requestBuilder.into(viewHolder.firstCommentImage)

                        viewHolder.firstCommentText.visibility = View.GONE
                        viewHolder.firstCommentGif.visibility = View.GONE
                        viewHolder.firstCommentImage.visibility = View.VISIBLE
                        viewHolder.poweredByGif.visibility = View.GONE

                        // Registers zoom-on-tap for the image. The config is stored in
                        // GifLoader.defaultConfig, a value set on GifLoader itself rather than on
                        // this builder.
                        val gifLoaderConfig = GifConfig()
                        gifLoaderConfig.animationEnabled = true
                        gifLoaderConfig.immersiveModeEnabled = true
                        GifLoader.defaultConfig = gifLoaderConfig
                        GifLoader.GifLoaderBuilder(activity)
                            .apply { target = viewHolder.firstCommentImage }
                            .enableImmersiveMode()
                            .animateZoom()
                            .register()
                    }
                }
            }
            val userName: String? = newCommentModel.createdBy?.name
            viewHolder.userName.text = userName

            val commentTime = AppUtils.formatDateAndTime(newCommentModel.createdAt)
            viewHolder.dateText.text = commentTime

            // createdBy must be non-null for a live comment; the !! here and below throws
            // otherwise.
            val requestBuilder: RequestBuilder<Drawable?> = requestManager.load(newCommentModel.createdBy!!.profilePic)
            requestBuilder.into(viewHolder.userImage)

            // A null likedBy counts as not liked with zero likes. The count text set here is what
            // LikeToggleListener later parses and adjusts.
            val liked = newCommentModel.likedBy?.contains(currentUserId) ?: false
            viewHolder.likeButton.isChecked = liked
            viewHolder.likesCount.text = (newCommentModel.likedBy?.size ?: 0).toString()

            // The badge shows only when the author's type equals EXPERT exactly, case included.
            val isExpert = newCommentModel.createdBy!!.type == "EXPERT"
            if (isExpert) viewHolder.verifiedBadge.visibility = View.VISIBLE else viewHolder.verifiedBadge.visibility = View.GONE

            // A single intent, built on each bind from the author and current user ids, is shared
            // by the avatar tap and the name tap.
            val nextRef: Class<*> = UserPublicProfileView.resolveProfileClass(newCommentModel.createdBy!!.id, currentUserId)
            val intent = Intent(activity, nextRef)
            intent.putExtra("userId", newCommentModel.createdBy!!.id)
            viewHolder.userImage.setOnClickListener {
                activity.startActivity(intent)
            }
            viewHolder.userName.setOnClickListener {
                activity.startActivity(intent)
            }
            viewHolder.commentOptions.setOnClickListener(CommentOptionsClickListener(this, viewHolder, newCommentModel, 1))

        } else {
            // Deleted comments keep their row so replies stay visible, but they lose the like and
            // options controls and show a placeholder avatar.
            viewHolder.firstCommentText.text = "This comment was deleted "
            viewHolder.firstCommentText.visibility = View.VISIBLE
            viewHolder.firstCommentGif.visibility = View.GONE
            viewHolder.firstCommentImage.visibility = View.GONE
            viewHolder.poweredByGif.visibility = View.GONE
            viewHolder.firstCommentText.setTypeface(null, Typeface.ITALIC)
            requestManager.load(R.drawable.dummy_profile).into(viewHolder.userImage)
            viewHolder.likeButton.visibility = View.GONE
            viewHolder.commentOptions.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the reply label's space in the layout when there
            // are no replies.
            if (newCommentModel.childComments.isEmpty()) {
                viewHolder.replyParentText.visibility = View.INVISIBLE
            } else {
                viewHolder.replyParentText.visibility = View.VISIBLE
            }
        }

        // Set after both branches, so the reply label also gets a listener for deleted comments.
        viewHolder.replyParentText.setOnClickListener(CommentClickListener(this, newCommentModel, 1))

        // Replies get their own adapter on every bind. Its handler is tied to this comment and
        // holder, so reply events route back through actions.
        val newCommentActions = CommentActionsHandler(newCommentModel, viewHolder, this)
        val secondComments = newCommentModel.childComments
        val commentsAdapter = CommentAdapter(currentUserId, secondComments, activity, newCommentActions, requestManager, analytics)
        viewHolder.recyclerView.adapter = commentsAdapter

        // The like listener is replaced on each bind, so toggles always refer to the comment now
        // shown in this row.
        val eventListener = LikeToggleListener(newCommentModel, viewHolder, this)
        viewHolder.likeButton.setEventListener(eventListener)
    }

}
