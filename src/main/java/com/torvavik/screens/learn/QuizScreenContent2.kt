/*
 * Composable wrapper that renders the quiz activity's QuizScreen each time it is invoked.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composable

class QuizScreenContent2(
    private val activity: QuizActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.QuizScreen()
    }
}
