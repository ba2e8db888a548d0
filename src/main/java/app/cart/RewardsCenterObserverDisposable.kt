/*
 * Ends a Compose disposable effect by removing the given observer from the activity's game-token
 * data, so that observer receives no more token updates after the effect is disposed.
 */
package app.cart

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.home.compose.GameTokenObserver
import com.torvavik.screens.home.compose.RewardsCenterActivity

class RewardsCenterObserverDisposable(
    private val activity: RewardsCenterActivity,
    private val observer: GameTokenObserver
) : DisposableEffectResult {
    override fun dispose() {
        val defaultTabIndex = RewardsCenterActivity.DEFAULT_TAB_INDEX
        activity.gameViewModel.gameTokens.removeObserver(observer)
    }
}
