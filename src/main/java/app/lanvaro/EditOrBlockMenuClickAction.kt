/*
 * Click handler for the edit/block menu item. It always closes the menu first. For the owner it
 * opens NewPostActivity with the post's data for editing; otherwise it switches the dialog label
 * to "Block" and shows the dialog.
 */
package app.lanvaro

import android.content.Intent
import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.lanvaro.ui.NewPostActivity

/**
 * `{ expanded.value = false; if (isOwner.value) { Intent → NewPostActivity } else { blockLabel.value = "Block"; showBlockDialog.value = true } }`.
 */
internal class EditOrBlockMenuClickAction(
    private val viewModel: LanvaRoFragment,
    private val expanded: MutableState<Boolean>,
    private val isOwner: MutableState<Boolean>,
    private val model: PostModel,
    private val blockLabel: MutableState<String>,
    private val showBlockDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        expanded.value = false
        if (isOwner.value) {
            // requireActivity throws if the fragment is not attached.
            val activity = viewModel.requireActivity()
            val intent = Intent(activity, NewPostActivity::class.java)
            intent.putExtra("postCaptionForEdit", model.content)
            intent.putExtra("postIdForEdit", model.postID)
            // Media extras are added only for non-empty URLs, so a post without a video or image
            // sends no such key.
            if (!model.videoUrl.isNullOrEmpty()) {
                intent.putExtra("postVideoUrl", model.videoUrl)
            }
            if (!model.imageUrl.isNullOrEmpty()) {
                intent.putExtra("postImageUrl", model.imageUrl)
            }
            viewModel.startActivity(intent)
        } else {
            blockLabel.value = "Block"
            showBlockDialog.value = true
        }
    }
}
