/*
 * Adapts a paged stream of ArticleModel items into grid cells, each showing a picture and a title.
 * onCreateViewHolder inflates item_grid and wraps its two child views in an AvatarItemBinding held
 * by an ArticleViewHolder. onBindViewHolder then fills that binding from the item at the position:
 * glide loads the image URL, the title goes into the text view, and an ArticleClickListener is
 * attached to the cell. ArticleDiffCallback lets the paging adapter match old and new items by id
 * and redraw a cell only when the items are not equal.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.AvatarItemBinding
import com.app.sploot.R
import com.google.android.material.imageview.ShapeableImageView
import com.torvavik.model.home.ArticleModel

internal class ArticleGridAdapter(
    val glide: com.bumptech.glide.RequestManager,
    val onClick: (String, String) -> Unit
) : androidx.paging.PagingDataAdapter<ArticleModel, ArticleGridAdapter.ArticleViewHolder>(
    ArticleDiffCallback
) {
    // Abstract class Overrides
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ArticleViewHolder {
        // The view is inflated with attachToRoot false because the RecyclerView attaches item
        // views itself.
        val view: View =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_grid, parent, false)

        // Binds the item views, reporting the first one that is missing
        var missingId = R.id.imv_grid
        val avatarImage = ViewBindings.findChildViewById(view, R.id.imv_grid) as ShapeableImageView?
        if (avatarImage != null) {
            missingId = R.id.txt_grid
            val nameText = ViewBindings.findChildViewById(view, R.id.txt_grid) as TextView?
            if (nameText != null) {
                // The root is cast to ConstraintLayout, so a different root type in item_grid
                // throws a ClassCastException here.
                return ArticleViewHolder(
                    AvatarItemBinding(
                        view as ConstraintLayout,
                        avatarImage,
                        nameText))
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        // getItem returns null for a position whose item is not loaded yet; then the holder is
        // left untouched and keeps whatever it showed before.
        getItem(position)?.let { avatar ->
            if (avatar.imageUrl.isNotEmpty()) {
                glide.load(avatar.imageUrl)
                    .into(holder.binding.avatarImage)
            } else {
                // A recycled holder may still hold the previous item's image, so an empty URL
                // clears the view instead of leaving the old picture in place.
                glide.clear(holder.binding.avatarImage)
            }
            holder.binding.nameText.text = avatar.title
            // A new listener is set on every bind, replacing the one from the item this holder
            // showed before.
            holder.itemView.setOnClickListener(ArticleClickListener(this, avatar, 0))
        }
    }

    // Datatype specific classes
    inner class ArticleViewHolder(val binding: AvatarItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
    /**
     * Items with the same id count as the same cell; equal items with that id need no redraw.
     */
    object ArticleDiffCallback : DiffUtil.ItemCallback<ArticleModel>() {
        override fun areItemsTheSame(
            oldItem: ArticleModel,
            newItem: ArticleModel
        ): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(
            oldItem: ArticleModel,
            newItem: ArticleModel
        ): Boolean = oldItem == newItem
    }
}
