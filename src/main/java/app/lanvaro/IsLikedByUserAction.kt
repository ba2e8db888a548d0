/*
 * Returns whether the fragment's current user id is in the post's likedBy list. A null post or a
 * null list gives false.
 */
package app.lanvaro

import com.torvavik.model.feed.PostModel

class IsLikedByUserAction(
    private val post: PostModel?,
    private val fragment: LanvaRoFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
        return post?.likedBy?.contains(fragment.currentUser?.id) ?: false
    }
}
