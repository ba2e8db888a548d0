/*
 * Shows chat users in a list that can be narrowed by name through Android's Filter.
 * performFiltering builds a subset from the full list, publishResults swaps it into filteredItems
 * and redraws, and binding reads only from filteredItems. Each row loads the user's photo with
 * Glide and reports taps through onClick.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util3.AppUtils
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.screens.chat.ChatUser

class ChatUserFilterAdapter (
    items: ArrayList<ChatUser>,
    val glide: RequestManager,
    val onClick: (ChatUser) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * All three fields start as the same list. Only filteredItems is reassigned, by
     * publishResults, so allItems stays the source for every query.
     */
    val items: List<ChatUser> = items
    var filteredItems: List<ChatUser> = items
    val allItems: List<ChatUser> = items

    inner class ChatUserFilter : Filter(){
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val query = constraint?.toString()

            val isQueryEmpty = query.isNullOrBlank()

            // A null or blank query returns every user. Otherwise matching ignores case, so the
            // query "an" keeps a user named "Anna".
            val filtered = if(isQueryEmpty) allItems
            else allItems.filter {
                 it.name.contains(query,true)
            }

            results.values = filtered
            results.count = filtered.size

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Null results, or values that are not a List, fall back to an empty list, so the view
            // then shows no rows.
            filteredItems = results?.values as? List<ChatUser> ?: emptyList()
            notifyDataSetChanged()
        }

    }

    override fun getFilter(): Filter {
        return ChatUserFilter()
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChatUserViewHolder
        // Position indexes the filtered list, which is the same list getItemCount counts.
        val items = filteredItems[position]

        viewHolder.userName.text = items.name
        glide.load(items.photoUrl)
            .error(AppUtils.randomAvatarRes())
            .placeholder(R.drawable.image_loader)
            .into(viewHolder.userImage)

        viewHolder.itemView.setOnClickListener {
            onClick(items)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.tagging_item, parent, false)
        return ChatUserViewHolder(itemView)
    }

    inner class ChatUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val userName: TextView = itemView.findViewById<TextView>(R.id.userName)!!
        val userImage: ImageView = itemView.findViewById<ImageView>(R.id.userImg)!!
    }
}
