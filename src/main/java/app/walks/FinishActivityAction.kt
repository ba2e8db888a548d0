/*
 * Closes the walks tab activity whenever it is invoked.
 */
package app.walks

import com.torvavik.screens.dogWalking.WalksTabActivity

class FinishActivityAction(
    private val activity: WalksTabActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
