package app.zentatia

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.google.android.gms.internal.cast.y0_2
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.home.game.ZentaTia
import callbacks2.PostViewListener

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
            y0_2.e
            View(zentaTia).apply { tag = "y0" }


            with(z00.b_2()) {
                // Post-increment reads the current index and then advances it, so each qualifying
                // selection takes the next bitmap.
                val postBitmap = preloadedBitmaps[zentaTia.postImageIndex++]
                val postBinding = zentaTia.binding
                // The bitmap size is set on the z00.b_2 receiver before that receiver is passed as
                // this below.
                a = postBitmap.width
                b = postBitmap.height
                postBinding.backgroundImage.setImageDrawable(
                    BitmapDrawable(
                        zentaTia.resources,
                        z00.a_2.a(
                            postBinding.backgroundImage.context,
                            postBitmap,
                            this
                        )
                    )
                )
            }
        }
    }
}
