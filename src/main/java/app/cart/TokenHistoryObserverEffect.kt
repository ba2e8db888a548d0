/*
 * When a Compose DisposableEffect is disposed, removes the given observer from the activity's
 * shopViewModel tokenHistory, ending that subscription.
 */
package app.cart

import androidx.lifecycle.Observer
import com.torvavik.screens.home.compose.TokenHistoryActivity
import androidx.compose.runtime.DisposableEffectResult

class TokenHistoryObserverEffect(
    private val activity: TokenHistoryActivity,
    private val observer: Observer<Any?>,
) : DisposableEffectResult {

    override fun dispose() {
        activity.shopViewModel.tokenHistory.removeObserver(observer)
    }
}
