/*
 * Handles the comment popup menu. Only the delete item acts, passing the root comment's id to the
 * adapter's actions; every click is reported as consumed.
 */
package app.comments

import android.view.MenuItem
import android.widget.PopupMenu
import com.app.sploot.R
import com.torvavik.model.feed.NewCommentModel

class CommentMenuListener(val adapter: CommentsAdapter, val rootComment: NewCommentModel)
    : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete){
            adapter.actions.onCommentIdSelected(rootComment.id)
        }
        return true
    }
}
