package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CourseItemContent(
    private val items: List<LearnCoursesModel>,
    private val fragment: CourseSelectionHandler,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Throws when index falls outside items, so the row count must equal items.size.
        val item = items[index]
        LearnAllBlogsScreen.CourseCard(
            fragment.requireContext(),
            item,
            fragment.courseListener(),
            "Learn Fragment",
        )
    }
}
