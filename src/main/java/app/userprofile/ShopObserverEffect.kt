/*
 * DisposableEffect body that starts feeding shop game tokens into a Compose state. It returns a
 * result that removes that same observer on dispose.
 */
package app.userprofile

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.torvavik.model.game.GameTokenModel
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

class ShopObserverEffect(
    private val profile: SettingInProfile,
    private val tokenState: MutableState<GameTokenModel>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = GameTokenObserver(tokenState)
        // With the activity as owner, LiveData delivers only while the activity is at least
        // started.
        profile.shopViewModel.gameToken.observe(profile, observer)
        return ShopObserverDisposable(profile, observer)
    }
}
