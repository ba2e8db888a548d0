/*
 * Starts a coroutine in the given scope that jumps the lazy list to the pager's current page.
 */
package app.events.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState as h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ImagePreviewEffect(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val pagerState: h_2,
) {
    /**
     * Returns as soon as the job is launched, so the scroll runs later in scope.
     */
    suspend operator fun invoke() {
        scope.launch { ImagePreviewScrollEffect(listState, pagerState)() }
    }
}
