/*
 * Keeps the lazy list in line with the pager by jumping, without animation, to the item at the
 * current page.
 */
package app.events.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState as h_2

class ImagePreviewScrollEffect(
    private val listState: LazyListState,
    private val pagerState: h_2,
) {
    suspend operator fun invoke() {
        // Offset 0 places the item's start at the list's leading edge.
        listState.scrollToItem(pagerState.currentPage, 0)
    }
}
