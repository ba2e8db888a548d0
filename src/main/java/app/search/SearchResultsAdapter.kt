/*
 * Displays event search results as cards and keeps the list in an AsyncListDiffer, which diffs
 * updates by id and then by equality. Each bound card shows the formatted time, the title with a
 * fallback and an image loaded through Glide. It also registers an EventClickHandler for the event
 * through debounceClick.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventCardBinding
import app.util3.AppUtils
import utils.debounceClick
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.screens.search.MixSearchEventModel

class SearchResultsAdapter(val context: Context, private val glide: RequestManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers hand in new lists through differ.submitList, and both the item count and binding
     * read differ.currentList.
     */
    val differ = AsyncListDiffer(this, MixSearchDiffCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds EventViewHolder, so this cast always holds.
        holder as EventViewHolder
        val event = differ.currentList[position]
        holder.binding.apply {
            // A null event or time falls back to 0L, and a null title falls back to fixed
            // placeholder text.
            eventTime.text = AppUtils.formatDateAndTime(event?.eventDateTime ?: 0L)
            eventTitle.text = event?.title ?: "Petzone"
            glide.load(event?.imageUrl)
                .placeholder(R.drawable.image_loader)
                .error(AppUtils.randomAvatarRes())
                .into(eventImage)
            root.debounceClick(EventClickHandler(this@SearchResultsAdapter, event))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventViewHolder(EventCardBinding.inflate(LayoutInflater.from(context), parent))
    }

    object MixSearchDiffCallback : DiffUtil.ItemCallback<MixSearchEventModel>() {
        override fun areItemsTheSame(
            oldItem: MixSearchEventModel,
            newItem: MixSearchEventModel
        ): Boolean {
            // Items that keep the same id count as the same entry, so changed fields rebind that
            // row instead of removing and inserting it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MixSearchEventModel,
            newItem: MixSearchEventModel
        ): Boolean {
            return oldItem == newItem
        }

    }

    inner class EventViewHolder(val binding: EventCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
