/*
 * Ignores its string argument and restarts the given trial activity by recreating it.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.newflows.WalkingTrialActivity

internal class WalkingTrialRecreateLambda(
    private val activity: WalkingTrialActivity,
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.recreate()
    }
}
