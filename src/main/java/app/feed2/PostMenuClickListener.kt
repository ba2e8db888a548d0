/*
 * Builds and shows the options popup for a feed post, anchored to the post's feedOptions view. The
 * items offered depend on whether the current user created the post, and each item gets a listener
 * bound to this adapter and post.
 */
package app.feed2

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.torvavik.model.feed.PostModel

class PostMenuClickListener(private val owner:FeedPagingAdapter, private val holderOwner:FeedPagingAdapter.PostViewHolder, private val post:PostModel, private val holder: RecyclerView.ViewHolder):View.OnClickListener{
    override fun onClick(v:View?){
        var menu=PopupMenu(owner.context,holderOwner.binding.feedOptions)
        // A post with null createdBy gives a null id, which compares unequal to any non-null
        // userId, so such posts get the Report and Block items.
        if (post.createdBy?.id != owner.userId){
            menu.menu.add("Report")
                    .setOnMenuItemClickListener(ReportMenuListener(owner,post,0))
            menu.menu.add("Block")
                    .setOnMenuItemClickListener(BlockMenuListener(owner,post))
            menu.show()
        }else{
            menu.menu.add("Delete post")
                    .setOnMenuItemClickListener(DeletePostListener(owner,post))
            menu.menu.add("Edit post")
                    .setOnMenuItemClickListener(EditPostListener(owner,post,holder))
            menu.show()
        }
    }
}
