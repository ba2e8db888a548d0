package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult

class ViewModelObserverDisposable(
    private val activity: LearnCourseLandingActivity,
    private val observer: CoursesObserver
) : DisposableEffectResult {
    /**
     * The cast throws if viewModel.value is not a LearnViewModel. Only this observer is removed.
     */
    override fun dispose() {
        (activity.viewModel.value as LearnViewModel).coursesData.removeObserver(observer)
    }
}
