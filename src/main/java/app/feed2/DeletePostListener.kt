/*
 * Forwards its post to the feed adapter's actionListener through onPostDeleted and reports the
 * click as handled even when no listener is set.
 */
package app.feed2

import android.view.MenuItem
import com.torvavik.model.feed.PostModel

class DeletePostListener(private val owner:FeedPagingAdapter, private val post:PostModel):MenuItem.OnMenuItemClickListener{
    override fun onMenuItemClick(item:MenuItem):Boolean {
        owner.actionListener?.onPostDeleted(post)
        return true
    }
}
