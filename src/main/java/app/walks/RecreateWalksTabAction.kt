/*
 * When invoked, recreates the walks tab activity so its screen is rebuilt.
 */
package app.walks

import com.torvavik.screens.dogWalking.WalksTabActivity

class RecreateWalksTabAction(
    val activity: WalksTabActivity
) : () -> Unit {
    override fun invoke() {
        activity.recreate()
    }
}
