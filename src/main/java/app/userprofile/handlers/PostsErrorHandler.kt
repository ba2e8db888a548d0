package app.userprofile.handlers

import androidx.lifecycle.Observer
import app.util4.showSnackbar
import com.torvavik.screens.userprofile.ui.EditPosts

/**
 * Shows why the edited post could not be stored.
 */
class PostsErrorHandler(private val editPosts: EditPosts) : Observer<String> {
    override fun onChanged(value: String) {
        editPosts.binding.root.showSnackbar(value)
    }
}
