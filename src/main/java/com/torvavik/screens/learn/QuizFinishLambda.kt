/*
 * Zero-argument callback that finishes the given QuizActivity when invoked.
 */
package com.torvavik.screens.learn

private class QuizFinishLambda(
    private val activity: QuizActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
