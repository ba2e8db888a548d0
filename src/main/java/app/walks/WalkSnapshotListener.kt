package app.walks

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.RemoteException
import android.view.animation.LinearInterpolator
import android.widget.Toast
import com.app.sploot.R
import com.google.android.gms.maps.model.LatLng
import com.torvavik.screens.dogWalking.MapsActivity
import app.util3.AppUtils

/**
 * Rebuilds the live walk view on each snapshot: a null snapshot or a false a() completes the walk,
 * otherwise route, distance and markers are refreshed.
 */
class WalkSnapshotListener(
    val activity: MapsActivity
) : il.h_2<il.g> {

    override fun a(snapshot: il.g?, error: com.google.firebase.firestore.c_2?) {
        val walkSession = snapshot
        if (walkSession == null || !walkSession.a()) {
            Toast.makeText(activity, "Walk Completed", Toast.LENGTH_LONG).show()
            // A missing user or walk id is passed to completeWalk as an empty string.
            activity.selfWalkViewModel().completeWalk(
                activity.currentUserModel()?.id ?: "",
                activity.pendingWalkId ?: ""
            )
        } else {
            activity.routePoints.clear()
            // The route list is cleared before refilling so it mirrors the stored "locs" exactly;
            // a missing "locs" field leaves it empty.
            val locs = walkSession.d()?.get("locs") as List<il.m_2>?
            val newRouteList = activity.routePoints
            newRouteList.clear()
            if (locs != null) {
                for (loc in locs) {
                    newRouteList.add(LatLng(loc.a, loc.b))
                }
            }
            // "distance" and "timeStamp" are cast to Long, so a missing or differently typed field
            // throws here.
            activity.distance = (walkSession.d()?.get("distance") as Long)
            // toString on a missing field yields the text "null" rather than failing.
            val timer = (walkSession.d()?.get("timer")).toString()
            val walkStatus = (walkSession.d()?.get("walkStatus")).toString()
            activity.timeStamp = (walkSession.d()?.get("timeStamp") as Long)
            // Removing before posting keeps a single pending run of updateRunnable, so repeated
            // snapshots do not stack runs.
            if (activity.updateRunnable != null) {
                activity.handler.removeCallbacks(activity.updateRunnable!!)
            }
            if (activity.updateRunnable != null) {
                activity.handler.post(activity.updateRunnable!!)
            }

            // Update markers if points exist
            if (newRouteList.isNotEmpty()) {
                if (newRouteList.isNotEmpty()) {
                    val previousPulse = activity.pulseMarker
                    if (previousPulse != null) {
                        try {
                            previousPulse.a.l()
                        } catch (e: RemoteException) {
                            // Map call failures are rethrown wrapped in ti.n_2 rather than
                            // swallowed.
                            throw ti.n_2(e)
                        }
                    }

                    // The drawable is drawn at its intrinsic size into a bitmap, which ti.b_2.a
                    // then takes as the pulse icon.
                    val drawable = g4.a_2.c_2.b(activity, R.drawable.circle_anim)!!
                    val bitmap =
                        Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    val icon = ti.b_2.a(bitmap)

                    // Pulse overlay placed on the latest route point
                    val googleMap = activity.googleMap
                    val marker = if (googleMap != null) {
                        val options = ti.g()
                        options.a = icon
                        val position = LatLng(
                            b10.d0_2.O(newRouteList)?.a!!,
                            b10.d0_2.O(newRouteList)?.b!!
                        )
                        // Fails if options.e is already set, because position and bounds cannot
                        // both be used.
                        mh.r_2.m("Position has already been set using positionFromBounds", options.e == null)
                        options.b = position
                        options.c = 100.0f
                        options.d = -1.0f
                        options.i = 0.5f
                        try {
                            googleMap.a.Z1(options)?.let { ti.f_2(it) }
                        } catch (e: RemoteException) {
                            throw ti.n_2(e)
                        }
                    } else {
                        null
                    }
                    activity.pulseMarker = marker

                    // Radius swings from 100 to 150 and back, one second each way, forever, at
                    // constant speed.
                    val animator = ValueAnimator.ofFloat(100f, 150f)
                    animator.duration = 1000
                    animator.repeatCount = ValueAnimator.INFINITE
                    animator.repeatMode = ValueAnimator.REVERSE
                    animator.interpolator = LinearInterpolator()

                    // With no googleMap the marker is null; the animation still runs but the
                    // listener does nothing.
                    animator.addUpdateListener(PulseAnimationListener(marker))
                    animator.start()

                }
                val startBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.home_livetrack_marker)
                // The end marker icon is scaled to markerWidth by markerHeight without filtering.
                val smallMarkerStart = Bitmap.createScaledBitmap(startBitmap, activity.markerWidth, activity.markerHeight, false)
                val markerColor = ti.b_2.a(smallMarkerStart)

                // Polyline and start/end markers change only with more than two points; with one
                // or two, only the pulse and distance update.
                if (newRouteList.size > 2) {
                    val polyline = activity.polyline
                    if (polyline != null) {
                        try {
                            polyline.a.u2(newRouteList)
                        } catch (e: RemoteException) {
                            throw ti.n_2(e)
                        }
                    }
                    activity.refreshRoute()
                    val start = b10.d0_2.O(newRouteList)
                    val end = b10.d0_2.I(newRouteList)
                    if (start != null) {
                        // The start marker is built once from the drawn dynamicView layout; later
                        // snapshots only move it.
                        if (activity.startMarker == null) {
                            activity.glide.n(
                                activity.currentUserModel()?.petProfiles?.find { it.id == activity.petId }?.profilePicUrl
                            )
                                .e(AppUtils.randomAvatarRes())
                                .j(AppUtils.randomAvatarRes())
                                .E(activity.binding.profileImage)
                            activity.glide.n(activity.walkerProfile?.photoUrl)
                                .e(AppUtils.randomAvatarRes())
                                .j(AppUtils.randomAvatarRes())
                                .E(activity.binding.thumbImage)
                            // dynamicView must already be laid out, since createBitmap throws on a
                            // zero width or height.
                            val bitmap = Bitmap.createBitmap(activity.binding!!.dynamicView.width, activity.binding!!.dynamicView.height, Bitmap.Config.ARGB_8888)
                            val canvas2 = Canvas(bitmap)
                            activity.binding!!.dynamicView.draw(canvas2)
                            val small = Bitmap.createScaledBitmap(bitmap, activity.markerWidth, activity.markerHeight, false)
                            val startMarker = ti.b_2.a(small)

                            activity.startMarker = activity.googleMap?.a(
                                ti.i_2().apply {
                                    this.a = start
                                    this.d = startMarker
                                }
                            )
                        } else {
                            activity.startMarker!!.a(start)
                        }

                        // With no googleMap the markers stay null, so creation is tried again on
                        // the next snapshot.
                        if (activity.endMarker == null) {
                            activity.endMarker = activity.googleMap?.a(
                                ti.i_2().apply {
                                    this.a = end!!
                                    this.d = markerColor
                                }
                            )
                        } else end?.let { activity.endMarker!!.a(it) }
                    }
                }
                // The raw distance gets an " m" suffix, e.g. 1250 becomes "1250 m".
                activity.binding!!.bioText.text = buildString { append(activity.distance.toString()); append(" m") }
            }
        }
    }
}
