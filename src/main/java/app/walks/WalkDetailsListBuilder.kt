/*
 * Fills a lazy list with a single item that draws the walk details header for the given activity.
 */
package app.walks

import androidx.compose.foundation.lazy.LazyListScope
import com.torvavik.screens.dogWalking.WalkDetailsActivity

class WalkDetailsListBuilder(private val activity: WalkDetailsActivity) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            WalkDetailsItem(activity).invoke(this)
        }
    }
}
