/*
 * When the owning Compose effect is disposed, pauses and then destroys the MapView, in its
 * lifecycle order.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.gms.maps.MapView

class MapViewDisposable(
    private val mapView: MapView
) : DisposableEffectResult {
    override fun dispose() {
        mapView.onPause()
        mapView.onDestroy()
    }
}
