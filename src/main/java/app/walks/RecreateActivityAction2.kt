/*
 * Recreates the given walks tab activity when invoked, rebuilding its screen.
 */
package app.walks

import com.torvavik.screens.dogWalking.WalksTabActivity

class RecreateActivityAction2(
    private val activity: WalksTabActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.recreate()
    }
}
