/*
 * Single-method callback for a tap on a post image; as a fun interface it can be given as a
 * lambda, and its post may be null.
 */
package callbacks2

import com.torvavik.model.feed.PostModel

fun interface PostImageListener {
    fun onPostImageClicked(
        postModel: PostModel?,
        imageURL: String,
        imagePosition: Int
    )
}
