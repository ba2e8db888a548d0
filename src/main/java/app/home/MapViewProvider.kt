/*
 * Returns the same already-built MapView on every call and ignores the supplied context.
 */
package app.home

import android.content.Context
import com.google.android.gms.maps.MapView

class MapViewProvider(private val mapView: MapView) : (Context) -> MapView {
    override fun invoke(context: Context): MapView {
        return mapView
    }
}
