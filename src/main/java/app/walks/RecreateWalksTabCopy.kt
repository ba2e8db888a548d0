/*
 * Recreates the walks tab activity on invoke, rebuilding its whole screen.
 */
package app.walks

import com.torvavik.screens.dogWalking.WalksTabActivity

class RecreateWalksTabCopy(
    val activity: WalksTabActivity
) : () -> Unit {
    override fun invoke() {
        activity.recreate()
    }
}
