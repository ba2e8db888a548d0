/*
 * Closes the walk details screen when invoked, by finishing its activity.
 */
package app.walks

import com.torvavik.screens.dogWalking.WalkDetailsActivity

class FinishWalkDetailsAction(private val activity: WalkDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
