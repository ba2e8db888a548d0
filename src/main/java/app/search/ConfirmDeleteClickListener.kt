package app.search

import android.app.AlertDialog
import android.view.View
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.userprofile.SavedPosts

/**
 * Confirm of a delete-post dialog. Kind 1, the saved posts: the dialog closes, the post is
 * deleted and the list reloads once the backend took it away.
 */
class ConfirmDeleteClickListener(
    private val target: Any,
    private val post: PostModel,
    private val dialog: AlertDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> with(target as SavedPosts) {
                dialog.dismiss()
                feedViewModel.deletePost(post.postID).observe(this) { if (it.isNotEmpty()) pagingAdapter.refresh() }
            }
        }
    }
}
