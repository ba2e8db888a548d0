package app.grooming

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import shop.model.GroomingLandingPage

internal class ProductObserverDisposable(
    val screen: GroomingInfoSheet,
    observer: LiveDataForwarder
) : DisposableEffectResult {
    val observer: Observer<GroomingLandingPage> = observer

    // Stops forwarding landing page updates once the effect leaves the composition.
    override fun dispose() {
        val viewModel = screen.viewModel.value
        // Must remove the same observer instance that was registered. A different instance would
        // leave the forwarder attached.
        viewModel.groomingLandingPage.removeObserver(observer)
    }

}
