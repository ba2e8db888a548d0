/*
 * Close callback for the rating dialog: it clears isRatingDialogVisible, so CommentsContentLambda
 * stops showing the dialog, and then hides the compose view.
 */
package app.lanvaro

import android.view.View
import com.torvavik.screens.lanvaro.CommentsActivity

class CommentsLoadingHider(
    private val activity: CommentsActivity
) : () -> Unit {
    override fun invoke() {
        activity.isRatingDialogVisible.value = false
        activity.binding.composeView.visibility = View.GONE
    }
}
