/*
 * Moves the pager and the thumbnail list to the same index.
 */
package app.events.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState as h_2

class ThumbnailScrollJob(
    private val pagerState: h_2,
    private val index: Int,
    private val listState: LazyListState,
) {
    suspend operator fun invoke() {
        // Both calls jump without animation. The list call runs only after scrollToPage returns,
        // so the pager settles first.
        pagerState.scrollToPage(index, 0f)
        listState.scrollToItem(index, 0)
    }
}
