/*
 * Fills a lazy row with one item per course in the current home state; keys stay null so items are
 * keyed by position, and each item builds a fresh CourseItemRenderer for its index.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class CoursesRowContent(
    private val homeState: MutableState<LearnHomeModel>,
    private val activity: SearchLearnActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val courses = homeState.value.courses
        lazyRow.items(
            count = courses.size,
            key = null,
            contentType = IndexedItemMapper2(courses, NullResultMapper.INSTANCE)
        ) { index ->
            CourseItemRenderer(courses, activity).render(index)
        }
    }
}
