package com.torvavik.screens.learn

/**
 * Callback that closes the course chapters screen when it is invoked.
 */
class FinishCourseChaptersAction(private val activity: LearnCouseChaptersActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
