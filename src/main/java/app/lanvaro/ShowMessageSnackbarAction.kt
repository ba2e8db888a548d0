/*
 * Shows the given message in a snackbar on the root view of the comments screen's binding.
 */
package app.lanvaro

import app.util4.showSnackbar
import com.torvavik.screens.lanvaro.CommentsActivity

class ShowMessageSnackbarAction(
    private val activity: CommentsActivity,
) : (String) -> Unit {
    override fun invoke(message: String) {
        val root = activity.binding.root
        root.showSnackbar(message)
    }
}
