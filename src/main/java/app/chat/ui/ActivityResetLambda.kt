/*
 * On invoke, resets the chat activity's state, clears its pending item, then reloads the current
 * item with reset set.
 */
package app.chat.ui

import com.torvavik.screens.chat.MainChatActivity

class ActivityResetLambda(
    private val activity: MainChatActivity
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        activity.resetState()
        activity.pendingItem = null
        activity.reload(activity.currentItem, reset = true)
    }
}
