/*
 * Shows topic cards from TopicCardBinding, each with a title and a Glide-loaded image, and passes
 * the tapped item to the caller's onClick. getItemCount and onBindViewHolder read the same list,
 * so its size must not change without notifying the adapter.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopicCardBinding
import app.util3.AnalyticsTracker
import com.bumptech.glide.RequestManager
import com.torvavik.model.feed.MixFeedModel

class MixFeedAdapter(
  val glide: RequestManager,
  analytics: AnalyticsTracker,
  val list: List<MixFeedModel>,
  val onClick: (MixFeedModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount() = list.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = TopicCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return MixFeedViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = list[position]
    (holder as MixFeedViewHolder).binding.apply {
      topicTitle.text = item.title
      glide.load(item.imageUrl).into(topicImage)

      rootLayout.setOnClickListener {
        onClick(item)
      }
    }
  }


  /**
   * The holder's root is the binding's rootLayout, the same view that receives the click listener
   * in onBindViewHolder.
   */
  inner class MixFeedViewHolder(val binding: TopicCardBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
