/*
 * Composes the quiz screen for the activity. It ignores the incoming int and passes the stored
 * flags with the lowest bit set.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composer

class QuizScreenContent(
    private val activity: QuizActivity,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        QuizActivity.QuizScreen(
            activity,
            composer,
            flags or 1
        )
    }
}
