/*
 * RecyclerView adapter that shows each post as a card with the pet name and breed, the owner's
 * name, a post image and an avatar. Each bind also calls the listener's onPostSelected with that
 * post, so selection follows binding order rather than user taps. Post images come from the
 * preLoaded bitmap at the same position and load through Glide without disk caching. Avatars load
 * from the profile picture or from a random avatar resource. onCreateViewHolder builds the view
 * binding by hand, checking each required child in turn.
 */
package app.zentatia

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ImageTextCardBinding
import app.util3.AppUtils
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.torvavik.model.feed.PostModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import callbacks2.PostViewListener

internal class PostFeedAdapter(
    private val posts: List<PostModel>,
    private val glide: RequestManager,
    gameListener: PostBitmapListener,
    private val preLoaded: List<Bitmap>
) : RecyclerView.Adapter<PostFeedAdapter.PostViewHolder>() {
    /**
     * Kept as the PostViewListener interface, although the constructor accepts only a
     * PostBitmapListener.
     */
    private val gameListener: PostViewListener = gameListener

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        val post = posts[position]

        // Runs on every bind, including rebinds when scrolling back, so the listener can see the
        // same post more than once.
        gameListener.onPostSelected(post)

        // A non-empty preLoaded must have at least as many bitmaps as there are posts, because it
        // is indexed by the same position. For example, 3 posts with 2 bitmaps throws at position
        // 2.
        if(preLoaded.isNotEmpty()) {
            val preLoadedPostImage = preLoaded[position]
            // Disk caching is turned off for this bitmap, which is already held in memory.
            val dbStrategy = DiskCacheStrategy.NONE
            glide
                .asDrawable()
                .load(preLoadedPostImage)
                .apply(RequestOptions().diskCacheStrategy(dbStrategy))
                .error(R.drawable.ic_cute_dog)
                .into(holder.binder.iconImage)
        }
        // A missing creator shows an empty name.
        holder.binder.subtitleText.text = post.createdBy?.name ?: ""
        // The text is the first pet profile's name, followed by the breed in parentheses with no
        // space, but only when the breed is not blank. With no pet profile, the text is built from
        // an empty string.
        holder.binder.nameText.text = buildString {
            append(
                AppUtils.capitalizeWords(post.createdBy?.petProfiles?.firstOrNull()?.name ?: "")
            )
            if (post.createdBy?.petProfiles?.firstOrNull()?.breed?.isNotBlank() == true) {
                append("(")
                append(
                    AppUtils.capitalizeWords(post.createdBy?.petProfiles?.firstOrNull()?.breed ?: "")
                )
                append(")")
            }
        }

        // An empty or missing profilePic falls back to a random avatar resource, so the avatar
        // view always gets an image to load.
        if (post.createdBy?.profilePic?.isNotEmpty() == true) {
            glide
                .load(post.createdBy?.profilePic)
                .into(holder.binder.avatarImage)
        } else {
            glide
                .load(AppUtils.randomAvatarRes())
                .into(holder.binder.avatarImage)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        // Inflated without attaching to the parent, as RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_boop_game, parent, false)
        // Tracks the id of the child view that is looked up next, for the error message
        var missingId = R.id.pet_name
        // Each child is looked up only after the previous one is found, so the first missing one
        // leaves its id in missingId.
        val petName = ViewBindings.findChildViewById(view, R.id.pet_name) as TextView?
        if (petName != null) {
            missingId = R.id.post_image
            val postImage = ViewBindings.findChildViewById(view, R.id.post_image) as ImageView?
            if (postImage != null) {
                missingId = R.id.user_image
                val userImage = ViewBindings.findChildViewById(view, R.id.user_image) as ShapeableImageView?
                if (userImage != null) {
                    missingId = R.id.user_name
                    val userName = ViewBindings.findChildViewById(view, R.id.user_name) as TextView?
                    if (userName != null) {
                        // The cast assumes the layout's root view is a ConstraintLayout.
                        return PostViewHolder(
                            ImageTextCardBinding(
                                view as ConstraintLayout,
                                petName,
                                postImage,
                                userImage,
                                userName
                            )
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name identifies which child view
        // was missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the child views without looking them up
     * again.
     */
    class PostViewHolder(
        val binder: ImageTextCardBinding
    ) : RecyclerView.ViewHolder(binder.rootView)
}
