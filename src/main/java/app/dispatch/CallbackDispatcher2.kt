/*
 * Adapts one object to several listener interfaces, casting [owner] to the concrete type each
 * callback expects and, for refresh and error callbacks, branching on [kind]. The snapshot path
 * writes the map bitmap as JPEG to a cache file and uploads it when the activity has a walk id. It
 * then sums polyline distances, stores journey data on the activity and logs an analytics event.
 * The refresh path shows the swipe spinner and refreshes the owner's paging adapter, while the
 * error path either shows a toast or hands the exception to a static helper. An owner whose type
 * does not match a callback's cast makes that callback throw ClassCastException.
 */
package app.dispatch

import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvavik.base.BaseViewModel
import com.torvavik.screens.dogWalking.JourneyData
import com.torvavik.screens.dogWalking.MapsActivity
import com.torvavik.screens.dogWalking.StaticMap
import com.torvavik.screens.dogWalking.db.LatLong
import events.DataSource
import app.util3.AppUtils as Utils
import `in`.juspay.hypersdk.core.SdkTracker
import `in`.juspay.hypersdk.core.SmsConsentHandler
import lists.PagedListFragment
import com.google.android.gms.maps.GoogleMap as MapController
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import player.PlayerContract
import player.PlayerImpl
import tasks.ErrorListener
import walks.ScheduledWalksFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/** Callback target for several listener types; [kind] selects the behaviour where one interface serves more than one owner. */
class CallbackDispatcher2(val owner: Any?, val kind: Int) : DataSource.Consumer, SwipeRefreshLayout.OnRefreshListener, MapController.SnapshotReadyCallback, ErrorListener {
    override fun onSnapshotReady(p0: Bitmap?) {
        val activity = owner as MapsActivity
        val baos = ByteArrayOutputStream()
        // A null bitmap skips both compress calls, so an empty byte array is written to the cache
        // file and stored in the journey data.
        p0?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val imageBytes: ByteArray = baos.toByteArray()
        // The cache file name is fixed and FileOutputStream truncates, so each snapshot overwrites
        // the previous one.
        val fileStaticMap = File(activity.cacheDir, "asid")
        val fosStaticMap = FileOutputStream(fileStaticMap)
        fosStaticMap.write(imageBytes)
        fosStaticMap.close()
        val dwId = activity.walkId;
        // Upload happens only when walkId is non-null; the distance, journey and logging steps
        // below run either way.
        if (dwId != null) {
            val uri: Uri = Uri.fromFile(fileStaticMap)
            val mime = Utils.getMimeType(activity, uri)
            val mediaType = mime.toMediaTypeOrNull()
            val requestBody = fileStaticMap.asRequestBody(mediaType)
            val baseViewModel = activity.viewModelLazy.value as BaseViewModel
            baseViewModel.uploadImage(mime, dwId, requestBody)
        }
        // Sum of the walked distance over all recorded polylines, in metres
        var totalWalked = 0;
        for (mapTrack in activity.polylines) {
            var walked = 0f;
            // zipWithNext pairs consecutive points, so a track with n points yields n-1 segments
            // and a track with 0 or 1 points adds nothing.
            for ((startPoint, destLatLng) in mapTrack.zipWithNext()) {
                val results = FloatArray(1)
                val startLatitude = startPoint.latitude;
                val startLongitude = startPoint.longitude;
                val endLatitude = destLatLng.latitude;
                val endLongitude = destLatLng.longitude;
                Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude,
                    results);
                walked += results[0];
            }
            // Each track's float sum is truncated to whole metres before adding, e.g. tracks of
            // 120.7 and 80.6 add 120 + 80 = 200.
            totalWalked += walked.toInt();
        }
        // The bitmap is compressed a second time into a separate buffer for the journey record,
        // and sf is the current epoch time in milliseconds.
        val bos = ByteArrayOutputStream()
        p0?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bs: ByteArray = bos.toByteArray()
        val sf = Calendar.getInstance().timeInMillis
        activity.journeyData = JourneyData(sf, activity.walkDuration, totalWalked, activity.walkPace, bs,
            activity.walkNotes);
        // also returns activity.petIds itself, so pet entries are appended to the activity's
        // existing list rather than to a new one.
        val selectedPets = activity.petIds.also { list ->
            activity.chosenPets.forEach { petId ->
                list.add(activity.petIdHolder.apply { id = petId.id });
            }
        }

        // The activity's journey object is updated in place with the summed distance and the
        // activity's start and end times.
        val localJourney = activity.journey.also {
            it.distance = totalWalked
            it.pathCoords = listOf(LatLong(28.5496, 77.298))
            it.startTime = activity.walkStartTime
            it.endTime = activity.walkEndTime
            it.pets = selectedPets;
        }
        val loggingA = activity.analyticsLogger()

        // substring(3) drops the first three characters of the time text and throws if the text is
        // shorter than three.
        val walkTime = activity.binding.time.toString().substring(3)
        // Integer division reports whole kilometres, e.g. 2500 m is logged as "2" and 999 m as
        // "0".
        loggingA.logEvent("SaveSelfWalk_Clicked", walkTime = walkTime, walkDistance = (totalWalked / 1000).toString())
    }

    override fun onRefresh() {
        // Kind 3 expects a ScheduledWalksFragment, which also reloads before its adapter
        // refreshes; any other kind expects a PagedListFragment.
        when (kind) {
            3 -> {
                val fragment = owner as ScheduledWalksFragment
                fragment.requireBinding().swipeRefresh.isRefreshing = true
                fragment.reload()
                val adapter = fragment.scheduledWalkAdapter
                adapter.refresh()
            }
            else -> {
                val fragment = owner as PagedListFragment
                fragment.requireBinding().swipeRefresh.isRefreshing = true
                val adapter = fragment.pagingAdapter
                adapter.refresh()
            }
        }
    }

    override fun onError(e: Exception) {
        // Kind 5 logs and toasts on a StaticMap owner; any other kind passes the owner, which may
        // be null here, and the exception to SmsConsentHandler.a.
        when (kind) {
            5 -> {
                val map = owner as StaticMap
                Utils.logException(e)
                Utils.showToast(map, "Something Went Wrong")
            }
            else -> SmsConsentHandler.a(owner as SdkTracker?, e)
        }
    }

    override fun invoke(o: Any?) {
        // The argument is cast to a player listener and given the player's current state.
        val b = owner as PlayerImpl;
        (o as PlayerContract.Listener).onStateChanged(b.currentState)
    }
};
