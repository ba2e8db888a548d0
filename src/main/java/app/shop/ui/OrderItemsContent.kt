package app.shop.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.shop.search.Banner2
import app.util3.AnalyticsTracker

// Renders the item at the given index of the list.
@Composable
fun OrderItemsContent(
    items: List<Banner2>,
    callbacks: AnalyticsTracker,
    context: Context,
    key: String,
    index: Int
) {
    // index must lie within items; context and key pass straight through to VerticalBannerItem.
    VerticalBannerItem(items[index], callbacks, context, key)
}
