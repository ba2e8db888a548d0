/*
 * Finishes the blocked-chat activity when invoked as a no-argument callback.
 */
package com.torvavik.screens.chat

class FinishActivityAction2(
    private val activity: BlockedChatActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
