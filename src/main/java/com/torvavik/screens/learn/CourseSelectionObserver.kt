/*
 * Copies every course emitted to this observer into Compose state, so the screen recomposes with
 * the latest selection.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class CourseSelectionObserver(
    private val selectedCourse: MutableState<LearnCoursesModel>,
) : Observer<LearnCoursesModel> {
    override fun onChanged(course: LearnCoursesModel) {
        selectedCourse.value = course
    }
}
