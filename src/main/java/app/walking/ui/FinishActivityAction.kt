/*
 * Callback that closes the self-track landing activity by calling finish on it.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.newflows.SelfTrackLandingActivity

class FinishActivityAction(val activity: SelfTrackLandingActivity) : Function0<Unit> {
    override fun invoke() { activity.finish() }
}
