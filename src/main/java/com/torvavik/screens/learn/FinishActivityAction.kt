/*
 * Click action that finishes the held LearnCourseLandingActivity when invoked.
 */
package com.torvavik.screens.learn

class FinishActivityAction(
    val activity: LearnCourseLandingActivity
): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
