package app.userprofile.handlers

import androidx.lifecycle.Observer
import app.util3.launchOnMain
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.userprofile.ui.EditPosts

/**
 * Closes the editor with RESULT_OK once the edited post is stored.
 */
class PostsLoadHandler(private val editPosts: EditPosts) : Observer<PostModel> {
    override fun onChanged(value: PostModel) {
        launchOnMain { EditPostsCloseCoroutine(editPosts)(this) }
    }
}
