/*
 * Calls recreate on the given WalksTabActivity each time it is invoked.
 */
package app.walks

import com.torvavik.screens.dogWalking.WalksTabActivity

class RecreateActivityAction(private val activity: WalksTabActivity) : () -> Unit {
    override fun invoke() {
        activity.recreate()
    }
}
