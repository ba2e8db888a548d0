/*
 * Acts as a DisposableEffect body: it observes the view model's courses data with the activity as
 * lifecycle owner, copies updates into coursesState, and returns ChaptersDisposable holding that
 * same observer.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class CoursesDisposableEffect(
    private val activity: LearnCouseChaptersActivity,
    private val coursesState: MutableState<LearnCoursesModel?>
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
        val observer = CoursesChangedObserver(coursesState)
        activity.learnViewModel.coursesData.observe(activity, observer)
        return ChaptersDisposable(activity, observer)
    }
}
