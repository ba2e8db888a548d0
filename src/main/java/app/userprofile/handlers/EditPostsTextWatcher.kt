package app.userprofile.handlers

import android.text.Editable
import android.text.TextWatcher
import com.torvavik.screens.userprofile.ui.EditPosts

/**
 * Keeps the edited text in the post, refreshes its link preview and the Post button.
 */
class EditPostsTextWatcher(private val editPosts: EditPosts) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        editPosts.hasContent = text.isNotBlank()
        editPosts.createPostModel.content = text
        editPosts.updateLinkPreview(s)
        editPosts.updatePostButtonState()
    }
}
