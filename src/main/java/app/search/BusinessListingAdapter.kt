/*
 * Shows paged business listings as cards in a RecyclerView. onCreateViewHolder inflates the item
 * layout and looks up each required child by id, then wraps them in a BusinessListingItemBinding;
 * it fails with the id of the first child it could not find. onBindViewHolder fills a card from
 * the listing at that position: first image, name, first category, city, and an average rating
 * with a reviewer count. It then attaches two click listeners. BusinessListingDiffCallback lets
 * paging updates match items by id and redraw a card only when its listing differs.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.lanvaro.CommentClickListener
import app.binding.BusinessListingItemBinding
import app.jallerio.ItemClickListener
import app.util3.AnalyticsTracker
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.screens.business.dataModel.BusinessListing
import androidx.paging.PagingDataAdapter

class BusinessListingAdapter(val context: Context, val glide: RequestManager, val analytics: AnalyticsTracker)
    : PagingDataAdapter<BusinessListing, RecyclerView.ViewHolder>(BusinessListingDiffCallback) {

    inner class BusinessListingViewHolder(val binding: BusinessListingItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.business_listing_item, parent, false)
        // Each required child is looked up in turn; the first one missing is reported by its id
        var missingId = R.id.businessListingCategory
        val category = ViewBindings.findChildViewById(view, R.id.businessListingCategory) as TextView?
        if (category != null) {
            missingId = R.id.businessListingCity
            val city = ViewBindings.findChildViewById(view, R.id.businessListingCity) as TextView?
            if (city != null) {
                missingId = R.id.businessListingIv
                val image = ViewBindings.findChildViewById(view, R.id.businessListingIv) as ImageView?
                if (image != null) {
                    missingId = R.id.businessListingName
                    val name = ViewBindings.findChildViewById(view, R.id.businessListingName) as TextView?
                    if (name != null) {
                        missingId = R.id.businessListingRating
                        val rating = ViewBindings.findChildViewById(view, R.id.businessListingRating) as TextView?
                        if (rating != null) {
                            missingId = R.id.businessListingReviewers
                            val reviewers = ViewBindings.findChildViewById(view, R.id.businessListingReviewers) as TextView?
                            if (reviewers != null) {
                                missingId = R.id.ratingBar
                                val ratingBar = ViewBindings.findChildViewById(view, R.id.ratingBar) as RatingBar?
                                if (ratingBar != null) {
                                    missingId = R.id.verticalGline
                                    // The guideline is only checked for presence; it is not passed
                                    // into the binding.
                                    if ((ViewBindings.findChildViewById(view, R.id.verticalGline) as Guideline?) != null) {
                                        missingId = R.id.viewListing
                                        val viewListing = ViewBindings.findChildViewById(view, R.id.viewListing) as AppCompatButton?
                                        if (viewListing != null) {
                                            // The layout root is cast to CardView, so the inflated
                                            // layout must have a CardView root.
                                            val binding = BusinessListingItemBinding(view as CardView, category, city,
                                                image, name, rating, reviewers, ratingBar, viewListing)
                                            return BusinessListingViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * Reached only when one lookup above returned null; missingId then holds that view's id,
         * and the message uses its resource name.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BusinessListingViewHolder.
        val holder = holder as BusinessListingViewHolder
        val binding = holder.binding
        // PagingDataAdapter's getItem can return null for a position not yet loaded, so every
        // field read below is null-safe.
        val content = getItem(position)
        // Loads the first media URL, or null when the listing has no media or the item is null.
        glide.load(content?.mediaUrls?.firstOrNull())
            .into(binding.image)
        binding.name.text = content?.name
        binding.category.text = content?.categories?.firstOrNull()?.name
        binding.city.text = content?.address?.city?.name
        // True when totalReviewers is 0 or there is no item or rating. The first branch needs a
        // non-null item and rating, because it uses !!.
        val noReviews = (content?.rating?.totalReviewers ?: 0) == 0
        if (!noReviews) {
            // Average rating per reviewer
            val rating = content?.rating?.let { it.totalStars / it.totalReviewers }
            // For example, 18 total stars over 4 reviewers gives 4.5, which sets the bar to 4.5
            // and the text to "4.5".
            binding.ratingBar.rating = rating!!
            // "%.1f" keeps one decimal and uses the device's default locale for the separator.
            binding.rating.text = String.format("%.1f", rating)
            binding.reviewers.text = "(" + content!!.rating!!.totalReviewers + ")"
        } else {
            // The no-review case shows a zero rating and "(0)" instead of dividing by zero.
            binding.ratingBar.rating = 0.0f
            binding.rating.text = "0"
            binding.reviewers.text = "(0)"
        }
        // The button and the whole card get separate listeners, each holding this adapter, the
        // possibly null item and its own int tag.
        binding.viewListing.setOnClickListener(CommentClickListener(this, content, 3))
        holder.itemView.setOnClickListener(ItemClickListener(this, content, 2))
    }


    object BusinessListingDiffCallback : DiffUtil.ItemCallback<BusinessListing>() {
        /**
         * Identity is the listing id, so a reloaded listing with the same id keeps its row.
         */
        override fun areItemsTheSame(oldItem: BusinessListing, newItem: BusinessListing): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Contents are compared with equals, so any differing field triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: BusinessListing, newItem: BusinessListing): Boolean {
            return oldItem == newItem
        }
    }
}
