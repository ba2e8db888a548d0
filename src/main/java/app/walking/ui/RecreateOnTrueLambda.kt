/*
 * Callback that recreates the trial activity, rebuilding its UI, only when passed true; false does
 * nothing.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.newflows.WalkingTrialActivity

class RecreateOnTrueLambda(
    val activity: WalkingTrialActivity
) : Function1<Boolean, Unit> {
    override fun invoke(bool: Boolean) {
        if (bool) {
            this.activity.recreate()
        }
    }
}
