/*
 * Rebuilds the walks tab activity through recreate when invoked, rerunning its creation.
 */
package app.walks

import com.torvavik.screens.dogWalking.WalksTabActivity

class RecreateWalksTabAction2(private val activity: WalksTabActivity) : () -> Unit {
    override fun invoke() {
        activity.recreate()
    }
}
