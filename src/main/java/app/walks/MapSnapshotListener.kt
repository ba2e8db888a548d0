/*
 * Reacts to Firestore document snapshots in one of two ways, chosen by kind. For kind 0 the target
 * is the map screen: each live update rebuilds the route from the document's location list, copies
 * its distance and timer values, restarts the ticker task, moves the camera, keeps one moving
 * marker and updates two labels. Once the document is gone, this kind opens the feedback screen
 * for the session and closes the map. Any other kind treats the target as a callback and passes
 * the snapshot and error on unchanged.
 */
package app.walks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import com.app.sploot.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.GeoPoint
import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity
import com.torvavik.screens.dogWalking.StaticMap

class MapSnapshotListener(
    private val target: Any,
    private val kind: Int
) : EventListener<DocumentSnapshot> {

    override fun onEvent(
        value: DocumentSnapshot?,
        error: FirebaseFirestoreException?
    ) {
        when (kind) {
            0 -> {
                // kind 0 = live walk document of the map screen
                val activity = target as StaticMap
                val snapshot = value

                // A null snapshot or a document that no longer exists is treated as the end of the
                // walk and handled in the else branch.
                if (snapshot != null && snapshot.exists()) {

                    // clear old points
                    activity.routePoints.clear()

                    // The locs field must be a list whose elements are all GeoPoints or the casts
                    // throw; a missing field leaves the route empty.
                    val locsRaw = snapshot.data?.get("locs") as List<*>?
                    activity.routePoints.clear()

                    // add new points
                    locsRaw?.forEach {
                        val point = it as GeoPoint
                        activity.routePoints.add(
                            LatLng(point.latitude, point.longitude)
                        )
                    }

                    // update distance
                    activity.startTimeMillis =
                        snapshot.data?.get("distance") as Long

                    // The timer value is turned into text with toString, so a missing field
                    // becomes the text null; the distance value above, like timeStamp below, must
                    // be a Long or the cast throws.
                    activity.statusText =
                        snapshot.data?.get("timer").toString()

                    snapshot.data?.get("walkStatus").toString()

                    activity.lastUpdatedMillis =
                        snapshot.data?.get("timeStamp") as Long

                    val ticker = activity.tickerTask
                    val mainHandler = activity.mainHandler
                    // Removing pending runs of the ticker before posting it again means repeated
                    // updates do not stack extra runs of the same task.
                    if (ticker != null) {
                        mainHandler.removeCallbacks(ticker)
                    }
                    if (ticker != null) {
                        mainHandler.post(ticker)
                    }

                    // The camera, the marker and both labels are updated only when the route has
                    // at least one point.
                    if (activity.routePoints.isNotEmpty()) {

                        // The marker bitmap is decoded and scaled again on every update.
                        val bitmap: Bitmap =
                            BitmapFactory.decodeResource(
                                activity.resources,
                                R.drawable.dog_photo
                            )

                        // Scaled to width mapWidthPadding and height mapHeightPadding, without
                        // filtering.
                        val smallMarker: Bitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            activity.mapWidthPadding,
                            activity.mapHeightPadding,
                            false
                        )

                        val markerIcon =
                            BitmapDescriptorFactory.fromBitmap(smallMarker)

                        // update camera for dynamic route
                        if (activity.routePoints.size > 2) {
                            // This runs only with more than two points, and the camera goes to the
                            // route's first point at zoom 15 rather than to the newest one.
                            if (activity.routePoints.isNotEmpty()) {
                                activity.routePoints.first().let { firstPoint ->
                                    activity.mapController?.moveCamera(
                                        CameraUpdateFactory.newLatLngZoom(firstPoint, 15f)
                                    )
                                }
                            }

                            val lastPoint =
                                activity.routePoints.lastOrNull()

                            lastPoint?.let { point ->

                                val existingMarker =
                                    activity.locationRepository

                                // locationRepository holds the single marker: it is created on the
                                // first update that gets here and afterwards only moved to the
                                // newest point.
                                if (existingMarker == null) {

                                    val newMarker =
                                        activity.mapController?.addMarker(
                                            MarkerOptions().apply {
                                                position(point)
                                                icon(markerIcon)
                                            }
                                        )

                                    activity.locationRepository = newMarker

                                } else {
                                    existingMarker.position = point
                                }
                            }
                        }

                    // Distance is shown with a metre suffix; for example 250 is shown as 250 m.
                    activity.binding.labelView.setText(
                        StringBuilder()
                            .append(activity.startTimeMillis)
                            .append(" m")
                            .toString()
                    )

                        activity.binding.valueView.setText(activity.statusText)
                    }

                } else {

                    // Ending branch: shows a notice, opens the feedback screen with this session's
                    // id and finishes the map so back navigation does not return to it.
                    Toast.makeText(
                        activity,
                        "Walk Completed",
                        Toast.LENGTH_LONG
                    ).show()

                    val intent = Intent(
                        activity,
                        FeedbackDogWalkingActivity::class.java
                    )

                    intent.putExtra(
                        "sessionId",
                        activity.sessionId
                    )

                    activity.startActivity(intent)

                    activity.finish()
                }
            }

            else -> {
                // other kinds forward the snapshot to the wrapped callback
                (target as (DocumentSnapshot?, FirebaseFirestoreException?) -> Unit)
                    .invoke(value, error)
            }
        }
    }
}
