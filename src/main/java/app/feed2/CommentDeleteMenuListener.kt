/*
 * Popup menu listener that, only when the delete item is picked, passes the bound comment's id to
 * the adapter's actions, and reports every click as handled.
 */
package app.feed2

import android.view.MenuItem
import android.widget.PopupMenu
import com.app.sploot.R
import com.torvavik.model.feed.NewCommentModel

public class CommentDeleteMenuListener(val presenter: CommentAdapter, val comment: NewCommentModel) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete) {
            presenter.actions.onCommentIdSelected(comment.id)
        }
        return true
    }
}
