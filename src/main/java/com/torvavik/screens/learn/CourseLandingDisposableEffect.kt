/*
 * Registers an observer built over the courses state on the activity's view-model course data,
 * scoped to the activity's lifecycle, and returns a disposable result that holds the same activity
 * and observer.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class CourseLandingDisposableEffect(
    private val activity: LearnCourseLandingActivity,
    private val coursesState: MutableState<LearnCoursesModel>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val anon = CourseSelectionObserver(coursesState)
        val activity = activity
        activity.viewModel.value.coursesData.observe(
            activity,
            anon
        )
        // The result keeps the exact observer instance passed to observe, paired with the activity
        // that owns the registration.
        return ViewModelObserverDisposable(activity, anon)
    }
}
