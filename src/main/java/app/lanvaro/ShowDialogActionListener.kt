package app.lanvaro

import android.app.AlertDialog
import android.view.View
import com.torvavik.screens.lanvaro.CommentsActivity

/**
 * Positive button of the delete-post confirmation. Kind 0 closes the dialog and deletes the post
 * shown by the comments screen; any other kind only closes it.
 */
class ShowDialogActionListener(
    private val dialog: AlertDialog,
    private val activity: CommentsActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        if (kind == 0) activity.deletePost()
    }
}
