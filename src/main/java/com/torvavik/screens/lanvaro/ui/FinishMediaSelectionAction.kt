/*
 * Closes PostMediaSelectionActivity by calling its finish when invoked.
 */
package com.torvavik.screens.lanvaro.ui

class FinishMediaSelectionAction(private val activity: PostMediaSelectionActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
        return
    }
}
