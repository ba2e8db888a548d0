/*
 * Removes the observer from the activity's gameViewModel token LiveData when the DisposableEffect
 * that returns this result is disposed.
 */
package app.cart

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.home.compose.TokenHistoryActivity
import com.torvavik.screens.home.compose.GameTokenObserver

class TokenHistoryObserverDisposable(
    val activity: TokenHistoryActivity,
    val observer: GameTokenObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.gameViewModel.tokenLiveData.removeObserver(observer)
    }
}
