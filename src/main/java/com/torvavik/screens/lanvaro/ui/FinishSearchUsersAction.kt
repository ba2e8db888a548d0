/*
 * Closes SearchUsersActivity by calling its finish when invoked.
 */
package com.torvavik.screens.lanvaro.ui

class FinishSearchUsersAction(private val activity: SearchUsersActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
        return
    }
}
