/*
 * Effect cleanup that detaches the given observer from the shop view model's gameToken LiveData
 * when the effect leaves composition.
 */
package app.userprofile

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.model.game.GameTokenModel
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile

class ShopObserverDisposable(
    private val profile: SettingInProfile,
    private val observer: Observer<GameTokenModel>
) : DisposableEffectResult {
    override fun dispose() {
        profile.shopViewModel.gameToken.removeObserver(observer)
    }
}
