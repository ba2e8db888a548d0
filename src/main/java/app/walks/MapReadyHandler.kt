/*
 * Once the map is ready, stores it on the screen, clears anything drawn earlier and draws the
 * screen's route points as a 12-pixel-wide polyline in a fixed colour.
 */
package app.walks

import android.graphics.Color
import com.torvavik.screens.dogWalking.StaticMap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.PolylineOptions

class MapReadyHandler(
    private val map: StaticMap
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // Storing the map first lets later snapshot updates move the camera and add markers
        // through it.
        map.mapController = googleMap
        googleMap.clear()

        val polyline = PolylineOptions().apply {
            addAll(map.routePoints)
            color(Color.parseColor("#ef7123"))
            width(12f)
        }

        map.mapController?.addPolyline(polyline)
    }
}
