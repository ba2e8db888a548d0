/*
 * Menu item listener that, on any click, hands its bound comment to the adapter's onCommentDeleted
 * action and reports the click handled.
 */
package app.feed2

import android.view.MenuItem
import com.torvavik.model.feed.NewCommentModel

public class CommentEditMenuListener(val presenter: CommentAdapter, val comment: NewCommentModel) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        presenter.actions.onCommentDeleted(comment)
        return true
    }
}
