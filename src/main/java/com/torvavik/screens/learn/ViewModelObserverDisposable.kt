/*
 * On dispose, detaches the course selection observer from the courses data of the activity's view
 * model, so it stops receiving updates.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult

class ViewModelObserverDisposable(
    private val activity: LearnCourseLandingActivity,
    private val observer: CourseSelectionObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.viewModel.value.coursesData.removeObserver(observer)
    }
}
