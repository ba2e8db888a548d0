package app.walks

import android.graphics.Color
import com.torvavik.screens.dogWalking.StaticMap
import ri.c_2
import ri.f_2
import ti.l_2

class MapReadyHandler(
    private val map: StaticMap
) : f_2 {
    /**
     * The controller is stored on the map screen first, because the polyline is added through
     * map.mapController below.
     */
    override fun a(googleMap: c_2) {
        map.mapController = googleMap
        googleMap.d()

        val polyline = l_2().apply {
            q1(map.routePoints)
            c = Color.parseColor("#ef7123")
            b = 12f
        }

        map.mapController?.b(polyline)
    }
}
