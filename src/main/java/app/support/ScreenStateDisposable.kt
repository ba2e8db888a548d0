/*
 * Effect cleanup that unregisters the given observer from settingsViewModel.screenState when
 * disposed. Removing an observer that is no longer registered has no effect.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.settings.SupportTicketDetailsActivity

internal class ScreenStateDisposable(
    private val activity: SupportTicketDetailsActivity,
    private val observer: Observer<Any>,
) : DisposableEffectResult {

    override fun dispose() {
        activity.settingsViewModel.screenState.removeObserver(observer)
    }
}
