/*
 * Menu listener shared by the feed and the comments list, which picks its branch from the which
 * code. It takes the adapter and payload as general types and casts them inside each branch, so
 * the caller must pair the code with matching types.
 */
package app.feed2

import android.os.Parcelable
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentsAdapter
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.model.feed.PostModel

class ReportMenuListener(private val owner:RecyclerView.Adapter<*>, private val payload:Parcelable, private val which:Int):MenuItem.OnMenuItemClickListener{
    override fun onMenuItemClick(item:MenuItem):Boolean{
        // Case 0 requires FeedPagingAdapter and PostModel and is skipped when postActionListener is
        // null. Any other which requires CommentsAdapter and NewCommentModel.
        when(which){
            0->{
                val owner=owner as FeedPagingAdapter
                val post=payload as PostModel
                // The post is forwarded through onPostShared, and the click still counts as
                // handled when actionListener is null.
                owner.actionListener?.onPostShared(post)
                return true
            }
            else->{
                val adapter=owner as CommentsAdapter
                val comment=payload as NewCommentModel
                // actions is called without a null check, and returning true stops the menu from
                // processing the click any further.
                adapter.actions.onCommentDeleted(comment)
                return true
            }
        }
    }
}
