/*
 * Shows the given message as a snackbar on the activity's root view, passing no duration, unlike
 * the "Deleted" snackbar.
 */
package app.lanvaro

import com.torvavik.screens.lanvaro.CommentsActivity
import app.util4.showSnackbar

/** `{ message -> showSnackbar(binding.root, message) }` */
internal class ShowCommentSnackbarAction(
    private val activity: CommentsActivity,
) : (String) -> Unit {

    override fun invoke(p0: String) {
        val binding = activity.binding
        binding.root.showSnackbar(p0)
    }
}
