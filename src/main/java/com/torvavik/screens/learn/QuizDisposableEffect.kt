/*
 * Effect body that starts observing the view model's coursesData, with the activity as lifecycle
 * owner. It returns a QuizObserverDisposable built from that same observer instance, so disposal
 * can refer to the observer that was registered.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class QuizDisposableEffect(
    private val activity: QuizActivity,
    private val learnCourseState: MutableState<LearnCoursesModel>,
    private val quizState: MutableState<Quiz>
): Function1<DisposableEffectScope, DisposableEffectResult> {

   override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
      val quizDataObserver =  QuizDataObserver(activity,learnCourseState,quizState)
      with(activity) {
          viewModel.coursesData.observe(this, quizDataObserver)
       }
      return QuizObserverDisposable(activity,quizDataObserver)
   }
}
