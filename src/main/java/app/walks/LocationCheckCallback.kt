/*
 * Runs when a device location arrives. It decides whether that position lies inside the fragment's
 * polygon of path points and stores the answer in the fragment's isInside flag. It then checks
 * whether GPS or network location is enabled and, if neither is, shows a dialog whose button goes
 * to the fragment's settings listener. The inside test counts how many polygon edges are crossed
 * by a ray from the position: an odd count means inside, so 1 or 3 crossings give true and 2 give
 * false.
 */
package app.walks

import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng

class LocationCheckCallback(
    private val fragment: PlansFragment
) : (Location?) -> Unit {

    override fun invoke(location: Location?) {

        // With a null location the flag keeps its previous value, but the provider check below
        // still runs.
        location?.let { loc ->
            val userLatLng = LatLng(loc.latitude, loc.longitude)
            // 1. Extract List<LatLng>
            val points: List<LatLng> = fragment.pathPoints

            // 2. Check if inside polygon: counts the polygon edges crossed by a ray from the position
            fragment.isInside = run inside@{
                val size = points.size
                // An empty polygon contains no position.
                if (size == 0) {
                    return@inside false
                }
                val lat3 = Math.toRadians(userLatLng.latitude)
                val lng3 = Math.toRadians(userLatLng.longitude)
                // Starting from the last vertex makes the first edge examined the closing edge,
                // from the last point back to the first.
                val previous = points[size - 1]
                var lat1 = Math.toRadians(previous.latitude)
                var lng1 = Math.toRadians(previous.longitude)
                var crossings = 0
                for (point in points) {
                    var userLngDelta = lng3 - lng1
                    // Wraps the difference into the range -π to π; for example 3π/2 becomes ((3π/2
                    // + π) mod 2π) − π = −π/2.
                    if (!(userLngDelta >= -Math.PI && userLngDelta < Math.PI)) {
                        userLngDelta = ((userLngDelta + Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) - Math.PI
                    }
                    // The position lies on a vertex
                    if (lat3 == lat1 && userLngDelta == 0.0) {
                        return@inside true
                    }
                    val lat2 = Math.toRadians(point.latitude)
                    val lng2 = Math.toRadians(point.longitude)
                    var segmentLngDelta = lng2 - lng1
                    if (!(segmentLngDelta >= -Math.PI && segmentLngDelta < Math.PI)) {
                        segmentLngDelta = ((segmentLngDelta + Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) - Math.PI
                    }
                    // An edge is considered only when the position's longitude offset lies on the
                    // same side as the edge, from its start inclusive to its end exclusive (0 ≤
                    // offset < segment offset, or segment offset ≤ offset < 0). No endpoint may
                    // sit at a pole.
                    val crosses = if (!(userLngDelta >= 0.0 && userLngDelta >= segmentLngDelta) &&
                        !(userLngDelta < 0.0 && userLngDelta < segmentLngDelta) &&
                        !(lat3 <= -Math.PI / 2) && !(lat1 <= -Math.PI / 2) && !(lat2 <= -Math.PI / 2) &&
                        !(lat1 >= Math.PI / 2) && !(lat2 >= Math.PI / 2) && !(segmentLngDelta <= -Math.PI)
                    ) {
                        val lngDelta = segmentLngDelta - userLngDelta
                        // Latitude of the edge at the position's longitude by straight linear
                        // interpolation, used for the two quick decisions below before any
                        // trigonometry.
                        val linearLat = (lat2 * userLngDelta + lat1 * lngDelta) / segmentLngDelta
                        if (lat1 >= 0.0 && lat2 >= 0.0 && lat3 < linearLat) {
                            false
                        } else if ((lat1 <= 0.0 && lat2 <= 0.0 && lat3 >= linearLat) || lat3 >= Math.PI / 2) {
                            true
                        } else {
                            // Otherwise the position's latitude is compared through tangents with
                            // the edge's great-circle latitude at that longitude, and it counts as
                            // crossed when the position is at or north of it.
                            Math.tan(lat3) >= (Math.sin(userLngDelta) * Math.tan(lat2) +
                                Math.sin(lngDelta) * Math.tan(lat1)) / Math.sin(segmentLngDelta)
                        }
                    } else {
                        false
                    }
                    if (crosses) {
                        crossings++
                    }
                    // The end of this edge becomes the start of the next one.
                    lat1 = lat2
                    lng1 = lng2
                }
                (crossings and 1) != 0
            }
        }


        val locationManager =
            fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var gpsEnabled = false
        var networkEnabled = false

        // A provider query that throws leaves that provider counted as disabled.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ignored: Exception) {}

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ignored: Exception) {}

        // The dialog appears only when both providers are off.
        if (!gpsEnabled && !networkEnabled) {
            AlertDialog
                .Builder(fragment.requireContext())
                .setMessage("Enable Location")
                .setPositiveButton(
                    "Allow",
                    LocationSettingsClickListener(fragment)
                )
                .show()
        }
    }
}
