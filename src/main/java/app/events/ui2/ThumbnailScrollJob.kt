package app.events.ui2

import androidx.compose.foundation.lazy.LazyListState
import ie.h_2

class ThumbnailScrollJob(
    private val pagerState: h_2,
    private val index: Int,
    private val listState: LazyListState,
) {
    suspend operator fun invoke() {
        // Both calls suspend in order, so the list scrolls only after pagerState.g returns.
        pagerState.g(index, 0f)
        listState.scrollToItem(index, 0)
    }
}
