/*
 * Ends a composable effect by removing the given observer from the activity view model's
 * coursesData.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult

class ChaptersDisposable(
    val activity: LearnCouseChaptersActivity,
    val observer: CoursesChangedObserver
):DisposableEffectResult {
    override fun dispose() {
        activity.learnViewModel.coursesData.removeObserver(observer)
    }
}
