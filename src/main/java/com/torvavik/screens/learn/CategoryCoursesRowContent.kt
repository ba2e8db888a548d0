/*
 * Returns a LazyListScope extension adding one item per course in the category, each drawn by
 * CourseItemRenderer with the shared handler.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

fun CategoryCoursesRowContent(
    category: LearnCategoriesModel,
    clickHandler: CourseSelectionHandler,
) = fun LazyListScope.() {
    val courses: List<LearnCoursesModel> = category.courses
    items(courses) { course ->
        CourseItemRenderer(clickHandler)(this, course)
    }
}
