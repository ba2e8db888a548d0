/*
 * Returns the post's like count as the size of likedBy, or 0 when the post or the list is null.
 */
package app.lanvaro

import com.torvavik.model.feed.PostModel

class LikeCountAction(
    private val post: PostModel?,
) : () -> Int {
    override fun invoke(): Int {
        return post?.likedBy?.size ?: 0
    }
}
