package com.torvavik.screens.learn

/**
 * Callback that closes the learn category screen when it is invoked.
 */
class FinishLearnCategoryAction(private val activity: LearnCategoryActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
