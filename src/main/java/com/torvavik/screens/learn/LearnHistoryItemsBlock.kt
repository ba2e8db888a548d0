/*
 * Renders one cell of a lazy grid backed by paged courses, passing the course at the index and the
 * history's view model and title to LearnAllBlogsScreen.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems

internal class LearnHistoryItemsBlock(
    private val courses: LazyPagingItems<LearnCoursesModel>,
    private val history: LearnHistory
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = changed or (if (composer.changed(index)) 32 else 16)
        }
        // When these flag checks pass and the composer is skipping, the whole cell is skipped.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Paging items return null for a placeholder not yet loaded, and the cell then stays
            // empty.
            val course = courses[index]
            if (course != null) {
                LearnAllBlogsScreen(
                    history,
                    course,
                    history.viewModel(),
                    history.title.toString(),
                    composer,
                    584
                )
            }
        }
    }
}
