/*
 * Supplies the content for each item in a lazy list of category courses. The item at each index
 * renders that course and labels its analytics source with the current category's title.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class LearnCategoryItemsContent(
    private val courses: ArrayList<LearnCoursesModel>,
    private val activity: LearnCategoryActivity,
    private val categoryState: MutableState<LearnCategoriesModel>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skip recomposition when neither the scope nor the index changed
        var dirty = changed
        // If the caller left the scope's bits unset, ask the composer and record changed (4) or
        // unchanged (2).
        if ((changed and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
        }
        // The index is handled the same way: changed sets 32 and unchanged sets 16.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // When both values report unchanged (2 and 16) and the composer is skipping, the item
        // keeps its previous output.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The title is read on every run, so changing categoryState changes the label.
            LearnAllBlogsScreen.CourseItem(
                activity,
                courses[index],
                activity.analytics,
                "category - ${categoryState.value.title}",
                composer,
                584
            )
        }
    }
}
