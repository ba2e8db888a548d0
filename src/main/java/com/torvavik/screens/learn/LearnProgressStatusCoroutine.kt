/*
 * Derives a course's status label from its progress and quiz score, then sets the background and
 * text colors that match the label, all through Compose states the caller owns.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class LearnProgressStatusCoroutine(
    private val courseState: MutableState<LearnCoursesModel>,
    private val statusState: MutableState<String>,
    private val backgroundState: MutableState<Color>,
    private val textColorState: MutableState<Color>
) {
    fun update() {
        val course = LearnCourseLandingActivity.getCourseValue(courseState)
        // A null course or null progress makes this false, so the quiz-score check decides.
        val completed: Boolean = course?.userProgress?.courseProgress == 100
        if (completed) {
            statusState.value = "Completed"
        } else {
            val quizScore: Int? = courseState.value.userProgress?.quizScore
            // Scores 1 to 79 give Almost There, e.g. 45; null, 0 and 80 or more give Ongoing.
            if (quizScore != null && quizScore in 1..79) {
                statusState.value = "Almost There"
            } else {
                statusState.value = "Ongoing"
            }
        }

        val status = statusState.value
        if (status == "Completed") {
            backgroundState.value = Color(4293130672L)
            textColorState.value = Color(4287016246L)
        } else if (status == "Ongoing") {
            backgroundState.value = Color(704631585)
            textColorState.value = Color(4292722203L)
        } else {
            backgroundState.value = Color(4294832617L)
            textColorState.value = Color(4293882147L)
        }
    }
}
