/*
 * A no-argument function that finishes the held activity, usable as a click handler.
 */
package com.torvavik.screens.chat

class FinishActivityAction(
    private val activity: AllChatsActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
