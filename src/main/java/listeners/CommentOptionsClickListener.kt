package listeners

import android.os.Build
import android.view.View
import android.widget.PopupMenu
import app.comments.CommentMenuListener
import app.comments.CommentsAdapter
import com.app.sploot.R
import com.torvavik.model.feed.NewCommentModel

/**
 * The options button of a top-level comment. The comment's author gets the comment_options menu,
 * whose delete item removes the comment; everyone else gets a single Report item. Only kind 1 is
 * used; other kinds do nothing.
 */
class CommentOptionsClickListener(
    private val adapter: CommentsAdapter,
    private val holder: CommentsAdapter.CommentViewHolder,
    private val comment: NewCommentModel,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind != 1) return
        val popup = PopupMenu(adapter.activity, holder.commentOptions)
        if (adapter.currentUserId == comment.createdBy.id) {
            popup.menuInflater.inflate(R.menu.comment_options, popup.menu)
            popup.setOnMenuItemClickListener(CommentMenuListener(adapter, comment))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popup.setForceShowIcon(true)
        } else {
            popup.menu.add("Report").setOnMenuItemClickListener {
                adapter.actions.onCommentDeleted(comment)
                true
            }
        }
        popup.show()
    }
}
