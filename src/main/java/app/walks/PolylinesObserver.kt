/*
 * Keeps a MapsActivity's route in step with observed polylines. It stores them, refills
 * routePoints, and redraws the route and map. It then sums the segment lengths into totalDistance
 * and shows that total in kilometres.
 */
package app.walks

import android.location.Location
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.torvavik.screens.dogWalking.MapsActivity

class PolylinesObserver(val activity: MapsActivity) : Observer<List<List<LatLng>>> {
    override fun onChanged(value: List<List<LatLng>>) {
        activity.polylines = value

        if (!activity.polylines.isEmpty()) {
            activity.routePoints.clear()
        }

        for (list in activity.polylines) {
            activity.routePoints.addAll(list)
        }
        activity.drawRoute()
        activity.updateMapView()

        var distance = 0.0f
        for (list in value) {
            // Each polyline is summed on its own before being added to the total
            var polylineDistance = 0.0f
            // A polyline with fewer than two points gives an empty range and adds nothing.
            for (i in 0..(list.size - 2)) {
                val results = FloatArray(1)
                Location.distanceBetween(
                    list[i].latitude, list[i].longitude,
                    list[i + 1].latitude, list[i + 1].longitude,
                    results
                )
                polylineDistance += results[0]
            }
            distance += polylineDistance
        }

        activity.totalDistance = distance

        // Rounds to two decimals: 1234.5 m gives 1.2345, then 123.45, which rounds to 123 and
        // shows 1.23.
        val kms = Math.round(distance / 1000f * 100.0) / 100.0

        activity.binding.distanceText.text = "$kms kms"
    }
}
