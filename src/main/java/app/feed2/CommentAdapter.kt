/*
 * Binds a list of comments into rows of the child_second_comments layout. Each row shows one of
 * three contents: the comment text, a static image with zoom, or a GIF fetched by id. It also
 * shows the author, date, likes and a verified badge. onBindViewHolder picks the content case and
 * wires the clicks. GIF rows finish later, when MediaLoader calls GifLoadCallback with the same
 * holder. Likes, replies and the options sheet report back through the actions listener, while the
 * like count in the row is updated locally from its own text.
 */
package app.feed2

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentActionsHandler
import app.media.MediaLoader
import app.media.MediaAspectRatio
import androidx.core.content.ContextCompat
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.zoom.GifConfig
import app.zoom.GifLoader
import callbacks2.NewCommentListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.giphy.sdk.core.network.response.MediaResponse
import com.giphy.sdk.ui.views.GPHMediaView
import com.giphy.sdk.ui.views.GifView
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import com.varunest.sparkbutton.SparkButton
import net.SparkEventListener

class CommentAdapter(
  val userId: String,
  val allComments: List<NewCommentModel>,
  val context: Activity,
  actions: CommentActionsHandler,
  val glide: RequestManager,
  val analytics: AnalyticsTracker,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * The handler passed in is kept here typed as NewCommentListener, and the like, reply and
   * options actions all go through this field.
   */
  val actions: NewCommentListener = actions

  override fun getItemCount() = allComments.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as CommentViewHolder).apply {
      val model = allComments[position]
      // The buttons are made visible again here because a recycled row may come from a deleted
      // comment, which hid them.
      if (!model.isDeleted) {
        likeButton.visibility = View.VISIBLE
        optionsText.visibility = View.VISIBLE
        replyText.visibility = View.VISIBLE
        commentText.text = model.comment

        // Text takes precedence: when a comment has text, any image URL is ignored and every media
        // view is hidden.
        if (model.comment.isNotEmpty()) {
          commentText.text = model.comment
          gifView.visibility = View.GONE
          commentImage.visibility = View.GONE
          poweredByGif.visibility = View.GONE
          commentText.visibility = View.VISIBLE
        } else if (model.imageUrl.isNotEmpty()) {
          // GIF rows set no visibility here, since GifLoadCallback shows the GIF view once the
          // fetch returns. For example, a URL ending in /media/abc/giphy.gif splits with "media"
          // at some index, and the next segment, "abc", becomes the id.
          if (model.imageUrl.contains("gif")) {
            // the GIF id is the path segment after "media"
            MediaLoader.fetchGifById(model.imageUrl.split("/")[model.imageUrl.split("/").indexOf("media") + 1], GifLoadCallback(holder))
          } else {
            glide.load(model.imageUrl).into(commentImage)
            gifView.visibility = View.GONE
            commentImage.visibility = View.VISIBLE
            commentText.visibility = View.GONE
            poweredByGif.visibility = View.GONE

            // GifLoader.defaultConfig is shared static state, so every bind of an image row
            // overwrites it before registering zoom with animation and immersive mode on
            // commentImage.
            val config = GifConfig()
            config.animationEnabled = true
            config.immersiveModeEnabled = true
            GifLoader.defaultConfig = config
            val builder = GifLoader.GifLoaderBuilder(context)
            builder.target = commentImage
            builder.enableImmersiveMode()
            builder.animateZoom()
            builder.register()
          }
        }

        // A null likedBy counts as not liked and as zero likes, so likesCount always holds a plain
        // integer that the like listener can parse later.
        likeButton.isChecked = model.likedBy != null && model.likedBy!!.contains(userId)
        likesCount.text = (model.likedBy?.size ?: 0).toString()
        userName.text = model.createdBy.name
        dateText.text = AppUtils.formatDateAndTime(model.createdAt)
        dateText.isSelected = true
        glide.load(model.createdBy.profilePic)
          .into(userImage)

        if (model.createdBy.type == "EXPERT") {
          verifiedBadge.visibility = View.VISIBLE
        } else {
          verifiedBadge.visibility = View.GONE
        }

        // The profile screen class is chosen from the author id and the viewer id. One Intent is
        // built per bind and shared by the avatar and name listeners, which log the same event.
        val profileClick = UserPublicProfileView.resolveProfileClass(model.createdBy.id, userId)
        val i = Intent(context, profileClick)
        i.putExtra("userId", model.createdBy.id)

        userImage.setOnClickListener {
          analytics.logEvent(
            "username_clickedUserName", "origin" to Origin.PARENT_COMMENT.name,
          )
          context.startActivity(i)
        }

        userName.setOnClickListener {
          analytics.logEvent(
            "username_clickedUserName", "origin" to Origin.PARENT_COMMENT.name,
          )
          context.startActivity(i)
        }

      } else {
        commentText.text = "This comment was deleted "
        commentText.setTypeface(null, Typeface.ITALIC)
        commentText.visibility = View.VISIBLE
        gifView.visibility = View.GONE
        commentImage.visibility = View.GONE
        poweredByGif.visibility = View.GONE
        verifiedBadge.visibility = View.GONE
        userName.text = ""
        glide.load(R.drawable.dummy_profile)
          .into(userImage)
        likeButton.visibility = View.GONE
        optionsText.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the reply control's layout space for deleted rows.
        replyText.visibility = View.INVISIBLE
      }

      // These listeners are set for every row, deleted ones included. The last argument tells the
      // bottom sheet whether the viewer wrote the comment.
      optionsText.setOnClickListener {
        ActionsBottomSheet(
          context, model, actions, model.createdBy.id.equals(userId),
        ).show()
      }

      replyText.setOnClickListener {
        actions.onCommentEdited(model)
      }

      likeButton.setEventListener(object : SparkEventListener {
        override fun onCancel() {
        }

        // Each toggle reports the comment through onCommentSubmitted, then adjusts the shown count
        // without rebinding: a row showing 3 becomes 4 when checked and returns to 3 when
        // unchecked.
        override fun onOptionSelected(buttonState: Boolean) {
          actions.onCommentSubmitted(model)
          val likes = likesCount.text.toString().toInt()
          if (buttonState) {
            likesCount.text = (likes + 1).toString()
          } else {
            likesCount.text = (likes - 1).toString()
          }
        }

        override fun onDismiss() {
        }
      })
    }
  }

  /**
   * attachToRoot is false because RecyclerView attaches the row itself, and parent is still passed
   * so the root's layout params are resolved.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView =
      (
        LayoutInflater.from(
          parent.context,
        ).inflate(R.layout.child_second_comments, parent, false)
        )
    return CommentViewHolder(itemView)
  }

  inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val commentText: TextView = ViewCompat.requireViewById(itemView, R.id.comment_text_view)
    val commentImage: ImageView = ViewCompat.requireViewById(itemView, R.id.comment_image_view)
    val gifView: GPHMediaView = ViewCompat.requireViewById(itemView, R.id.gif_view)
    val poweredByGif: TextView = ViewCompat.requireViewById(itemView, R.id.comment_poweredByGif)
    val userName: TextView = ViewCompat.requireViewById(itemView, R.id.user_name_in_child_comments)
    val userImage: ImageView = ViewCompat.requireViewById(itemView, R.id.user_image_in_child_comments)
    val replyText: TextView = ViewCompat.requireViewById(itemView, R.id.reply_text_view_child)
    val dateText: TextView = ViewCompat.requireViewById(itemView, R.id.date_text)
    val optionsText: TextView = ViewCompat.requireViewById(itemView, R.id.comment_options)
    val likeButton: SparkButton = ViewCompat.requireViewById(itemView, R.id.like_reaction)
    val likesCount: TextView = ViewCompat.requireViewById(itemView, R.id.tv_likes_count)
    val verifiedBadge: View = ViewCompat.requireViewById(itemView, R.id.verified)
  }

  /**
   * Implements the two-argument callback that MediaLoader.fetchGifById takes. It keeps the holder
   * bound at request time and updates that holder whenever the response arrives.
   */
  class GifLoadCallback(private val holder: RecyclerView.ViewHolder) :
    Function2<MediaResponse?, Throwable?, Unit> {

    override fun invoke(response: MediaResponse?, error: Throwable?) {
      (holder as CommentViewHolder).apply {
        gifView.setMedia(
          response?.data,
          placeholder = ContextCompat.getDrawable(holder.itemView.context, R.drawable.image_progress_animation),
        )
        gifView.backgroundVisible = false
        // The error argument is not inspected. With no response or no media data, the aspect ratio
        // falls back to 0f.
        val ratio = if (response != null && response.data != null) {
          MediaAspectRatio.of(response.data!!)
        } else {
          0f
        }
        gifView.aspectRatio = ratio
        gifView.visibility = View.VISIBLE
        poweredByGif.visibility = View.VISIBLE
        commentImage.visibility = View.GONE
        commentText.visibility = View.GONE
      }
    }
  }
}
