/*
 * Waits half a second, then reports RESULT_OK to whatever started the post editing screen and
 * closes it.
 */
package app.userprofile.handlers

import android.app.Activity.RESULT_OK
import com.torvavik.screens.userprofile.ui.EditPosts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class EditPostsCloseCoroutine(private val editPosts: EditPosts) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        editPosts.setResult(RESULT_OK)
        editPosts.finish()
    }
}
