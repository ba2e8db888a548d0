/*
 * Shares a post through AppUtils.sharePost, passing its id and slug. Both are null when the post
 * is null.
 */
package app.lanvaro

import app.util3.AppUtils
import com.torvavik.model.feed.PostModel

class SharePostAction(
    private val post: PostModel?,
    private val fragment: LanvaRoFragment
) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached when the action runs.
        val ctx = fragment.requireContext()
        AppUtils.sharePost(ctx, post?.postID, post?.slug)
    }
}
