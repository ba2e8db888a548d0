/*
 * Shows the first two strings of tags as labels. Each label sits in a child_tag_with_image row,
 * with an icon chosen by the row's position.
 */
package app.tags

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.app.sploot.R

/**
 * Only indices 0 and 1 of tags are read, so the list needs at least two entries; any later entries
 * are never displayed.
 */
class TagAdapter(private val tags: ArrayList<String>) : RecyclerView.Adapter<ViewHolder>() {
    override fun getItemCount(): Int {
        // always shows exactly two tags
        return 2
    }

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.tag_image)!!
        val label: TextView = itemView.findViewById<TextView>(R.id.tag_text)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.child_tag_with_image, parent, false)
        return TagViewHolder(view)
    }

    /**
     * Position 0 gets the cake icon and every other position the dog icon; both branches append
     * two spaces to the tag text.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            (holder as TagViewHolder).icon.setImageResource(R.drawable.ic_cake)
            holder.label.text = "${tags[position]}  "
        } else {
            (holder as TagViewHolder).icon.setImageResource(R.drawable.ic_dog_icon)
            holder.label.text = "${tags[position]}  "
        }
    }
}
