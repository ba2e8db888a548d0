/*
 * Closes NewPostActivity by calling its finish when invoked.
 */
package com.torvavik.screens.lanvaro.ui

class FinishNewPostAction(private val activity: NewPostActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
        return
    }
}
