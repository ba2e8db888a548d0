/*
 * Starts NewPostActivity from the adapter's activity with the post's caption and id when the menu
 * item is tapped.
 */
package app.feed2

import android.content.Intent
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.lanvaro.ui.NewPostActivity

/** "Edit post" on the user's own post: opens the composer filled with the post. */
class EditPostListener(
    private val owner: FeedPagingAdapter,
    private val post: PostModel,
    private val holder: RecyclerView.ViewHolder,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val intent = Intent(owner.activity, NewPostActivity::class.java)
        intent.putExtra("postCaptionForEdit", post.content)
        intent.putExtra("postIdForEdit", post.postID)
        // The media extras are added only when the post has that media, so a text-only post sends
        // no video or image key to the composer.
        if (!post.videoUrl.isNullOrEmpty()) intent.putExtra("postVideoUrl", post.videoUrl)
        if (post.imageUrl.isNotEmpty()) intent.putExtra("postImageUrl", post.imageUrl)
        owner.activity.startActivity(intent)
        // Returning true marks the menu click as handled.
        return true
    }
}
