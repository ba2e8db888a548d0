/*
 * Compose effect cleanup that removes an EventsResponseObserver from the events view model's
 * deleteResponse LiveData when disposed.
 */
package scanner

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.screens.home.ui.EventsResponseObserver
import com.torvavik.screens.home.ui.QrCodeScannerActivity

internal class EventsObserverDisposable(private val activity: QrCodeScannerActivity, private val observer: EventsResponseObserver) : DisposableEffectResult {

    /**
     * The activity's eventsViewModel.value is cast to EventsViewModel, so a value of any other
     * type throws ClassCastException here.
     */
    override fun dispose() {
        (activity.eventsViewModel.value as EventsViewModel).deleteResponse.removeObserver(observer)
    }
}
