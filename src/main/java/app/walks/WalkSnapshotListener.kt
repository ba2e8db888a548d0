/*
 * Reacts to each change of the live walk document. A missing document completes the walk;
 * otherwise the route, distance and timestamp are copied into MapsActivity and the map is redrawn
 * from them. A non-empty route moves a pulsing ground overlay to the last point. More than two
 * points also refresh the polyline and the start and end markers. The overlay's animator is held
 * in this listener so the next event can cancel it before starting another.
 */
package app.walks

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.RemoteException
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.GeoPoint
import com.app.sploot.R
import com.google.android.gms.maps.model.LatLng
import com.torvavik.screens.dogWalking.MapsActivity
import app.util3.AppUtils

class WalkSnapshotListener(
    val activity: MapsActivity
) : EventListener<DocumentSnapshot> {

    /**
     * Animator for the current pulse overlay, kept so each event cancels the previous one and at
     * most one pulse animates per listener.
     */
    private var pulseAnimator: ValueAnimator? = null

    override fun onEvent(snapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // Errors are ignored: the map stays as it is and the walk is not completed until a later
        // event arrives.
        if (error != null) return
        val walkSession = snapshot
        // A null or deleted document means the walk session is over; a null user id or walk id is
        // passed on as an empty string.
        if (walkSession == null || !walkSession.exists()) {
            Toast.makeText(activity, "Walk Completed", Toast.LENGTH_LONG).show()
            activity.selfWalkViewModel.completeWalk(
                activity.userModel?.id ?: "",
                activity.walkId ?: ""
            )
        } else {
            // The route is rebuilt from scratch on every event, so routePoints follows the
            // document's locs array in order, and a missing locs leaves it empty.
            activity.routePoints.clear()
            val locs = walkSession.data?.get("locs") as List<GeoPoint>?
            val newRouteList = activity.routePoints
            newRouteList.clear()
            if (locs != null) {
                for (loc in locs) {
                    newRouteList.add(LatLng(loc.latitude, loc.longitude))
                }
            }
            // distance and timeStamp must be stored as whole numbers; a missing or differently
            // typed field makes these casts throw.
            activity.distance = (walkSession.data?.get("distance") as Long)
            val timer = (walkSession.data?.get("timer")).toString()
            val walkStatus = (walkSession.data?.get("walkStatus")).toString()
            activity.timeStamp = (walkSession.data?.get("timeStamp") as Long)
            // Removing before posting restarts the activity's update runnable at once instead of
            // queuing a second pending copy.
            if (activity.updateRunnable != null) {
                activity.handler.removeCallbacks(activity.updateRunnable!!)
            }
            if (activity.updateRunnable != null) {
                activity.handler.post(activity.updateRunnable!!)
            }

            // Update markers if points exist
            if (newRouteList.isNotEmpty()) {
                if (newRouteList.isNotEmpty()) {
                    // The old pulse overlay is removed first so only one overlay stays on the map.
                    val previousPulse = activity.pulseMarker
                    if (previousPulse != null) {
                        try {
                            previousPulse.remove()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }

                    // The circle drawable is rendered into a bitmap at its intrinsic size because
                    // ground overlays take a bitmap descriptor as their image.
                    val drawable = ContextCompat.getDrawable(activity, R.drawable.circle_anim)!!
                    val bitmap =
                        Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    val icon = BitmapDescriptorFactory.fromBitmap(bitmap)

                    // Pulse overlay placed on the latest route point
                    val googleMap = activity.googleMap
                    // Without a map no overlay is created; the animator below still runs, but its
                    // listener then has nothing to update.
                    val marker = if (googleMap != null) {
                        val options = GroundOverlayOptions()
                        options.image(icon)
                        // Centre of the overlay is the last entry of locs.
                        val position = LatLng(
                            newRouteList.lastOrNull()?.latitude!!,
                            newRouteList.lastOrNull()?.longitude!!
                        )
                        check(options.bounds == null) { "Position has already been set using positionFromBounds" }
                        // A width of 100 matches the animator's starting value, so the first frame
                        // does not jump.
                        options.position(position, 100.0f)
                        options.transparency(0.5f)
                        try {
                            googleMap.addGroundOverlay(options)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    } else {
                        null
                    }
                    activity.pulseMarker = marker

                    // Radius swings from 100 to 150 and back, one second each way, until the next
                    // update, at constant speed.
                    pulseAnimator?.cancel()
                    // For example, at 0.5 s the radius is 125 and the transparency is 0.25; at 1 s
                    // it reaches 150 with transparency 0.5 and then shrinks back.
                    val animator = ValueAnimator.ofFloat(100f, 150f)
                    animator.duration = 1000
                    animator.repeatCount = ValueAnimator.INFINITE
                    animator.repeatMode = ValueAnimator.REVERSE
                    animator.interpolator = LinearInterpolator()

                    animator.addUpdateListener(PulseAnimationListener(marker))
                    animator.start()
                    pulseAnimator = animator

                }
                // Scaled icon for the end marker, built on every event even when the route is too
                // short to use it.
                val startBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.home_livetrack_marker)
                val smallMarkerStart = Bitmap.createScaledBitmap(startBitmap, activity.markerWidth, activity.markerHeight, false)
                val markerColor = BitmapDescriptorFactory.fromBitmap(smallMarkerStart)

                // With two or fewer points neither the polyline nor the markers change, so a walk
                // with two locs shows only the pulse and the distance.
                if (newRouteList.size > 2) {
                    val polyline = activity.polyline
                    if (polyline != null) {
                        try {
                            polyline.points = newRouteList
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                    activity.refreshRoute()
                    // start is the last point and end the first, so the start marker follows the
                    // newest location while the end marker stays at the first one.
                    val start = newRouteList.lastOrNull()
                    val end = newRouteList.firstOrNull()
                    if (start != null) {
                        // On the first pass, the pet and walker photos are loaded into the layout
                        // and dynamicView is drawn into a bitmap that becomes the marker icon;
                        // later events only move the marker.
                        if (activity.startMarker == null) {
                            activity.glide.load(
                                activity.userModel?.petProfiles?.find { it.id == activity.petId }?.profilePicUrl
                            )
                                .error(AppUtils.randomAvatarRes())
                                .placeholder(AppUtils.randomAvatarRes())
                                .into(activity.binding.profileImage)
                            activity.glide.load(activity.walkerProfile?.photoUrl)
                                .error(AppUtils.randomAvatarRes())
                                .placeholder(AppUtils.randomAvatarRes())
                                .into(activity.binding.thumbImage)
                            // dynamicView must already be laid out, because a zero width or height
                            // makes createBitmap throw.
                            val bitmap = Bitmap.createBitmap(activity.binding!!.dynamicView.width, activity.binding!!.dynamicView.height, Bitmap.Config.ARGB_8888)
                            val canvas2 = Canvas(bitmap)
                            activity.binding!!.dynamicView.draw(canvas2)
                            val small = Bitmap.createScaledBitmap(bitmap, activity.markerWidth, activity.markerHeight, false)
                            val startMarker = BitmapDescriptorFactory.fromBitmap(small)

                            activity.startMarker = activity.googleMap?.addMarker(
                                MarkerOptions().apply {
                                    position(start)
                                    icon(startMarker)
                                }
                            )
                        } else {
                            activity.startMarker!!.position = start
                        }

                        // The end marker is created once at the first point; later events set its
                        // position to the first point again.
                        if (activity.endMarker == null) {
                            activity.endMarker = activity.googleMap?.addMarker(
                                MarkerOptions().apply {
                                    position(end!!)
                                    icon(markerColor)
                                }
                            )
                        } else end?.let { activity.endMarker!!.position = it }
                    }
                }
                // Shown only when the route has points; for example, a distance of 1250 appears as
                // "1250 m".
                activity.binding!!.bioText.text = buildString { append(activity.distance.toString()); append(" m") }
            }
        }
    }
}
