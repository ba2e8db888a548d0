package feed

import android.app.AlertDialog
import android.view.View
import app.util3.viewModelLaunchOnIo
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView
import publicprofile.deletePost

/**
 * Confirm button of the delete dialog on the memories screen (kind 4, the only kind): closes the
 * dialog and deletes the post; the server's answer reaches mutableMessage, which refreshes the list.
 */
class PostActionClickListener(
    private val view: PublicMemoriesExtendedView,
    private val post: PostModel,
    private val dialog: AlertDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        view.viewModel.viewModelLaunchOnIo { view.viewModel.deletePost(post.postID) }
    }
}
