/*
 * Recreates the walks tab activity when invoked with true; false does nothing.
 */
package app.walks

import com.torvavik.screens.dogWalking.WalksTabActivity

class ActivityRecreateHandler(
    private val activity: WalksTabActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            activity.recreate()
        }
    }
}
