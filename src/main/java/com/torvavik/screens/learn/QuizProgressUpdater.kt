package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

/**
 * Sets progress to the fraction of questions reached so far.
 */
class QuizProgressUpdater(
    private val currentIndex: MutableState<Int>,
    private val quiz: MutableState<Quiz>,
    private val progress: MutableState<Float>,
) {
    fun update() {
        // Null questions fall back to a count of 1.
        val questionCount = quiz.value.questions?.size ?: 1
        // The index is zero-based, so adding 1 counts the current question: index 2 of 5 gives 3 /
        // 5 = 0.6.
        progress.value = (currentIndex.value + 1).toFloat() / questionCount
        progress.value.toString()
    }
}
