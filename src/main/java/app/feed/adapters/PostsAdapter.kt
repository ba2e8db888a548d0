/*
 * Shows a paged list of post images, loaded by Glide into each row, and opens the author's
 * memories screen when a row is tapped. Items are matched by postID and redrawn when equals
 * reports a change. Clicks go through ItemClickListener with the position and post read at the
 * moment of the tap.
 */
package app.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MemoryImageBaseBinding
import com.bumptech.glide.RequestManager
import com.torvavik.model.feed.PostModel
import androidx.paging.PagingDataAdapter as c2_2

class PostsAdapter(private val glide: RequestManager) : c2_2<PostModel, RecyclerView.ViewHolder>(PostDiffCallback) {
    object PostDiffCallback : DiffUtil.ItemCallback<PostModel>() {
        override fun areContentsTheSame(
            oldItem: PostModel,
            newItem: PostModel
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: PostModel,
            newItem: PostModel
        ): Boolean = oldItem.postID == newItem.postID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = MemoryImageBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int) {
        val getPost = getItem(position)
        val memoryImageBinding = (holder as PostViewHolder).binding
        glide.load(getPost?.imageUrl).into(memoryImageBinding.memoryImage)
        // The listener reads this holder's current position and post at click time.
        holder.itemView.setOnClickListener { view ->
            val currentPosition = holder.bindingAdapterPosition
            // bindingAdapterPosition is NO_POSITION when the holder no longer maps to an adapter
            // item, for example after its item was removed. Such taps are ignored rather than
            // passing -1 to getItem.
            if (currentPosition != RecyclerView.NO_POSITION) {
                ItemClickListener(holder, currentPosition, getItem(currentPosition)).onClick(view)
            }
        }
    }
    inner class PostViewHolder(val binding: MemoryImageBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
