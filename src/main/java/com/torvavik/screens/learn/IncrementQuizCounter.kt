/*
 * Adds one to the value read through QuizActivity.getCounter and writes it back.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

class IncrementQuizCounter(
    val counterState: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        counterState.value = QuizActivity.getCounter(counterState) + 1
    }
}
