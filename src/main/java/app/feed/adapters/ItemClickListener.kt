/*
 * Opens the public memories screen for a tapped post, passing the clicked position and the post
 * author's id as extras, and starts it from the row's own context with the new-task flag set.
 */
package app.feed.adapters

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView

class ItemClickListener(private val holder: RecyclerView.ViewHolder, private val position: Int, private val getPost: PostModel?) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(holder.itemView.context, PublicMemoriesExtendedView::class.java)
        intent.putExtra("position", position)
        intent.putExtra("userId", getPost?.createdBy?.id)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        holder.itemView.context?.startActivity(intent)
    }

}
