/*
 * Suspending helper that hides a feed post's URL preview layout by setting it to GONE.
 */
package app.feed2

import android.view.View

suspend fun hideLoadingCoroutine(holder: FeedPagingAdapter.PostViewHolder){
    holder.binding.urlPreviewLayout.visibility=View.GONE
}
