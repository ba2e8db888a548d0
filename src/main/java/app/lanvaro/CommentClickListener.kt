package app.lanvaro

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentsAdapter
import app.search.BusinessListingAdapter
import com.google.gson.Gson
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.model.feed.NewCommentsNReplies
import com.torvavik.screens.business.BusinessListingActivity
import com.torvavik.screens.business.dataModel.BusinessListing
import com.torvavik.screens.lanvaro.CommentsActivity

/**
 * One listener for comment rows; kind picks the branch and target and payload must be the matching
 * types. Kind 0 opens the comments screen of the post a listed comment belongs to; kind 1 starts a
 * reply to a comment on the comments screen; kind 3 is the "view listing" button of a search's
 * business row and opens that listing.
 */
class CommentClickListener(
    private val target: Any,
    private val payload: Any?,
    private val kind: Int = 0,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val holder = target as RecyclerView.ViewHolder
                val post = (payload as NewCommentsNReplies?)?.post ?: return
                val intent = Intent(holder.itemView.context, CommentsActivity::class.java)
                intent.putExtra("SELECTED_POSITION", post.postID)
                intent.putExtra("SELECTED_FEED", Gson().toJson(post))
                holder.itemView.context.startActivity(intent)
            }
            1 -> {
                (target as CommentsAdapter).actions.onCommentEdited(payload as NewCommentModel)
            }
            3 -> {
                val adapter = target as BusinessListingAdapter
                val intent = Intent(adapter.context, BusinessListingActivity::class.java)
                intent.putExtra("blData", payload as BusinessListing?)
                adapter.context.startActivity(intent)
            }
        }
    }
}
