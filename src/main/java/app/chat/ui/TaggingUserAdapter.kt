/*
 * Shows a fixed list of users that can be tagged, one row per entry. Each row has a name, a
 * profile picture loaded with Glide and a tap callback. There is no filtering, so rows always
 * follow the list as passed in.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util3.AppUtils
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.screens.chat.TaggedUser

class TaggingUserAdapter (
    items: ArrayList<TaggedUser>,
    val glide: RequestManager,
    val onClick: (TaggedUser) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: List<TaggedUser> = items
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TaggingViewHolder
        // The local items shadows the list field and holds the single user at this position.
        val items = items[position]

        viewHolder.userName.text = items.name
        // A failed load shows a random avatar resource, and the loader drawable shows while
        // loading.
        glide.load(items.profilePic)
            .error(AppUtils.randomAvatarRes())
            .placeholder(R.drawable.image_loader)
            .into(viewHolder.userImage)

        // Each bind installs a new listener that captures this row's user, so a recycled view
        // reports its current user.
        viewHolder.itemView.setOnClickListener { onClick(items) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.tagging_item, parent, false)
        return TaggingViewHolder(itemView)
    }

    inner class TaggingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val userName: TextView = itemView.findViewById<TextView>(R.id.userName)!!
        val userImage: ImageView = itemView.findViewById<ImageView>(R.id.userImg)!!
    }
}
