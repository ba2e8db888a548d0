/*
 * Shows events as cards built from EventCardBinding, each with a Glide-loaded image, a formatted
 * date and a title. A tap on a card hands its item to the caller's onClick function.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventCardBinding
import app.util3.AnalyticsTracker
import app.util4.formatEventDate
import com.bumptech.glide.RequestManager
import com.torvavik.model.feed.MixFeedModel

class EventFeedAdapter(
  val glide: RequestManager,
  analytics: AnalyticsTracker,
  val list: List<MixFeedModel>,
  val onClick: (MixFeedModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount() = list.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = EventCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return EventViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = list[position]
    (holder as EventViewHolder).binding.apply {
      glide.load(item.imageUrl).into(eventImage)
      eventTime.text = formatEventDate(item.eventDateTime)
      eventTitle.text = item.title

      // The listener captures the item for this position and is replaced on every bind, so a
      // recycled card reports the item it was last bound to.
      root.setOnClickListener { onClick(item) }
    }
  }

  inner class EventViewHolder(val binding: EventCardBinding) : RecyclerView.ViewHolder(binding.root)
}
