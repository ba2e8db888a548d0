/*
 * Renders one course card per lazy-list index from a fixed list, using the handler's context and
 * course options.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CourseItemContent(
    private val items: List<LearnCoursesModel>,
    private val fragment: CourseSelectionHandler,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // The fixed "Learn Fragment" string is passed as the card's last argument.
        LearnCourseCard(
            fragment.requireContext(),
            item,
            fragment.courseOptions(),
            "Learn Fragment",
        )
    }
}
