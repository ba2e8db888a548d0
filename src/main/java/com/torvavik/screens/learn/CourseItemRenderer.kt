package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * `CourseItemRenderer` is the item content of a lazy list.
 * It is responsible for rendering a course item in a lazy list.
 *
 * @property buyRef A reference to the `CourseSelectionHandler` object, which is used for rendering the course item.
 */
class CourseItemRenderer(private val buyRef:CourseSelectionHandler) : @Composable (LazyItemScope, LearnCoursesModel?) -> Unit {
    /**
     * Renders the course item.
     *
     * @param p1 The scope of the lazy item.
     * @param p2 The course model; an empty model is used when it is null.
     */
    @Composable
    override fun invoke(p1: LazyItemScope, p2: LearnCoursesModel?) {
        // Null entries are drawn as an empty course rather than skipped, so card positions stay in
        // line with the source.
        LearnCourseCard(buyRef.requireContext(), p2 ?: LearnCoursesModel(),
            buyRef.courseOptions(), "Learn Fragment")
    }
}
