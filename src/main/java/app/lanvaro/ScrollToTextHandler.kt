/*
 * Takes a message string, dismisses the activity's loading dialog first, then shows the message as
 * a non-error snackbar on the activity's root view.
 */
package app.lanvaro

import com.torvavik.screens.lanvaro.PostActivity
import app.util4.showSnackbar

class ScrollToTextHandler(
    private val activity: PostActivity
) : (String) -> Unit {

    override fun invoke(text: String) {
        activity.dismissLoadingDialog()
        activity.binding.root.showSnackbar(text, isErrorMsg = false)
    }
}
