/*
 * Revalidates the post editor whenever its tag selection changes, then refreshes the post button.
 */
package app.userprofile.handlers

import callbacks2.MultiSelectListener
import com.torvavik.screens.userprofile.ui.EditPosts

class EditPostsTagsListener(private val editPosts: EditPosts) : MultiSelectListener {

    override fun onSelectionChanged(tags: ArrayList<String>) {
        editPosts.isTextValid = tags.size >= 1
        // With no tags selected, the model keeps its earlier tags.
        if (tags.size >= 1) {
            editPosts.isPollOptionsValid = editPosts.tagNames == tags
            editPosts.createPostModel.tags = tags
        }
        editPosts.updatePostButtonState()
    }
}
