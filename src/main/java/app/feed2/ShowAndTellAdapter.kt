/*
 * RecyclerView adapter for show-and-tell image cards. It inflates a card layout, loads each item's
 * imageUrl with Glide into the card's icon image, and sends card clicks through FeedClickListener
 * code 0 to the onItemClick callback. It never changes items and reports its size as the item
 * count.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ImageCardBinding
import app.util3.AnalyticsTracker
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.feed.MixFeedModel

class ShowAndTellAdapter(private val glide:RequestManager,analytics:AnalyticsTracker, private val items: List<MixFeedModel>, val onItemClick: (MixFeedModel) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class CardViewHolder(val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.rootCard)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        // Every holder comes from onCreateViewHolder, which always returns a CardViewHolder, so
        // this cast holds.
        val holder = holder as CardViewHolder
        glide.load(data.imageUrl)
                .into(holder.binding.iconImage)
        // A new listener is set on every bind, so a recycled card never keeps the click target of
        // the item it showed before.
        holder.binding.rootCard.setOnClickListener(FeedClickListener(this, data,0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.show_and_tell_card,parent,false)
        // Fails fast with the resource name if the inflated layout lacks memoryImage.
        val memoryImage=ViewBindings.findChildViewById<AppCompatImageView>(view,R.id.memoryImage)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.memoryImage))
        // The layout's root view must be a CardView or this cast throws.
        val binding=ImageCardBinding(view as CardView,memoryImage)
        return CardViewHolder(binding)
    }
}
