/*
 * Fills a lazy grid from AppContentData.featureCards. The list is read once, so the count passed
 * to c and the lists given to ListItemLookup and PollItemsBuilder are the same instance.
 */
package app.lanvaro

import app.util3.AppContentData
import app.partition.r0_2
import y1.b_2

class LazyGridContent(
    private val feedFragment: LanvaRoFragment
) : Function1<r0_2, Unit> {
    override fun invoke(lazyGrid: r0_2) {
        val items = AppContentData.featureCards
        lazyGrid.c(
            items.size,
            null,
            null,
            ListItemLookup(items, NoOpResultFunction.instance),
            b_2.c(
                699646206,
                PollItemsBuilder(items, feedFragment), true
            )
        )
    }
}
