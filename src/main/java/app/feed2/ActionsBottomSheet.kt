/*
 * Builds a bottom sheet dialog whose content is a vertical list of tappable text rows, one per
 * option, and each row hands the comment or its id to a NewCommentListener method. Reply is always
 * the first row; isOwner decides whether the second row is Delete or Report.
 */
package app.feed2

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import callbacks2.NewCommentListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.model.feed.NewCommentModel

/**
 * The options of a reply: its author may delete it, anyone else may report it; both may reply to
 * its thread.
 */
class ActionsBottomSheet(
    context: Context,
    private val comment: NewCommentModel,
    private val actions: NewCommentListener,
    private val isOwner: Boolean,
) : BottomSheetDialog(context) {
    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun option(label: String, action: () -> Unit) {
            list.addView(TextView(context).apply {
                text = label
                textSize = 16f
                setPadding(48, 36, 48, 36)
                // The dialog is dismissed before the action runs, so the sheet is already closing
                // when the listener is called.
                setOnClickListener {
                    dismiss()
                    action()
                }
            })
        }
        option("Reply") { actions.onCommentEdited(comment) }
        if (isOwner) option("Delete") { actions.onCommentIdSelected(comment.id) } else option("Report") { actions.onCommentDeleted(comment) }
        setContentView(list)
    }
}
