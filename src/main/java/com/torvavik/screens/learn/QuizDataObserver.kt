/*
 * On each courses emission, dismisses the loading dialog, stores the course and selects its first
 * quiz, or a default Quiz() when there are none.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class QuizDataObserver(
    val activity: QuizActivity,
    val courseState: MutableState<LearnCoursesModel>,
    val quizState: MutableState<Quiz>
): Observer<LearnCoursesModel> {
    override fun onChanged(it: LearnCoursesModel) {
        activity.dismissLoadingDialog()
        courseState.value = it
        quizState.value = it.quizzes.firstOrNull() ?: Quiz()
    }
}
