/*
 * Ends a Compose disposable effect by removing the given observer from the activity's
 * daily-missions data, so that observer stops getting updates once the effect leaves composition.
 */
package app.cart

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.home.compose.DailyMissionObserver
import com.torvavik.screens.home.compose.RewardsCenterActivity

class MoreViewModelObserverDisposable(
    private val activity: RewardsCenterActivity,
    private val observer: DailyMissionObserver
) : DisposableEffectResult {
    override fun dispose() {
        val defaultTabIndex = RewardsCenterActivity.DEFAULT_TAB_INDEX
        activity.moreViewModel.dailyMissions.removeObserver(observer)
    }
}
