/*
 * Click handler for a thumbnail. It launches a coroutine that moves both the pager and the
 * thumbnail list to the tapped index.
 */
package app.events.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState as h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ThumbnailClickAction(
    private val scope: CoroutineScope,
    private val pagerState: h_2,
    private val index: Int,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // launch is needed because a click callback cannot suspend, while both scroll calls do.
        scope.launch { ThumbnailScrollJob(pagerState, index, listState)() }
    }
}
