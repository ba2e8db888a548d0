package app.zentatia

import android.graphics.Bitmap
import android.view.View
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.home.game.ZentaTia
import callbacks2.PostViewListener
import jp.wasabeef.blurry.Blurry

internal class PostBitmapListener(
    private val zentaTia: ZentaTia,
    private val preloadedBitmaps: List<Bitmap>
) : PostViewListener {
    override fun onPostSelected(post: PostModel) {
        zentaTia.currentPost = post
        // The index is bounded by posts.size, not preloadedBitmaps.size, so preloadedBitmaps needs
        // at least posts.size entries or the lookup throws. Posts with an empty imageUrl consume
        // no bitmap.
        if (post.imageUrl.isNotEmpty() && zentaTia.postImageIndex < zentaTia.posts.size) {
            // The tagged view below is created but never attached or used
            View(zentaTia).apply { tag = "y0" }
            // Post-increment reads the current index and then advances it, so each qualifying
            // selection takes the next bitmap.
            val postBitmap = preloadedBitmaps[zentaTia.postImageIndex++]
            val postBinding = zentaTia.binding
            // The background shows a blurred copy of the post's picture.
            Blurry.with(postBinding.backgroundImage.context).from(postBitmap).into(postBinding.backgroundImage)
        }
    }
}
