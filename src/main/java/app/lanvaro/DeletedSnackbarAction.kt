/*
 * Ignores its string argument, shows a fixed "Deleted" snackbar on the activity's root view, then
 * calls onPostDeleted.
 */
package app.lanvaro

import com.torvavik.screens.lanvaro.CommentsActivity
import app.util4.showSnackbar

/** `{ showSnackbar(binding.root, "Deleted"); activity.onPostDeleted() }` */
internal class DeletedSnackbarAction(
    private val activity: CommentsActivity,
) : (String) -> Unit {

    override fun invoke(p0: String) {
        val binding = activity.binding
        binding.root.showSnackbar("Deleted", 0)
        activity.onPostDeleted()
    }
}
