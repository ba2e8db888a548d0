/*
 * Recreates the walks tab activity each time it is invoked.
 */
package app.walks

import com.torvavik.screens.dogWalking.WalksTabActivity

class WalksTabRecreator(private val activity: WalksTabActivity) : () -> Unit {
    override fun invoke() {
        activity.recreate()
    }
}
