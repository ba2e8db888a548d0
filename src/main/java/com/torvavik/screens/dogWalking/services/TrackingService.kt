/*
 * Runs a foreground service that records a walk's route and elapsed time and publishes both
 * through companion LiveData that other code can observe. Start or resume, pause and stop arrive
 * as Intent actions in onStartCommand and change the isTracking flag. An observer set up in
 * onCreate reacts to that flag by requesting or removing location updates and rebuilding the
 * notification's single Pause or Resume action. Each start or resume opens a new segment in
 * pathPoints, so a pause splits the route into separate lists. Meanwhile a coroutine updates
 * timeRunInSeconds once a second until tracking stops.
 */
package com.torvavik.screens.dogWalking.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.app.sploot.R
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tracking.ElapsedTimeObserver
import tracking.ServiceBase

class TrackingService : ServiceBase() {

    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var baseNotificationBuilder: NotificationCompat.Builder
    /**
     * After onCreate this refers to the same builder object as baseNotificationBuilder, so
     * clearing its actions also clears the base builder's actions.
     */
    lateinit var currentNotificationBuilder: NotificationCompat.Builder

    /**
     * Every recorded position across all segments in order, unlike pathPoints, which splits them
     * per segment.
     */
    private val fullPointsList = arrayListOf<LatLng>()
    /**
     * Stays true until the first start action has created the channel and gone foreground, and is
     * reset on stop so the next start does that again.
     */
    private var isFirstRun = true
    private val locationCallback = TrackingLocationCallback()

    companion object {
        // Process-wide whole seconds of tracking, summed over every resumed run.
        val timeRunInSeconds = MutableLiveData<Long>()
        val isTracking = MutableLiveData<Boolean>()
        // One inner list per tracking segment, where the last list receives new points.
        val pathPoints = MutableLiveData<MutableList<MutableList<LatLng>>>()

        // Puts the shared state back to not tracking, no segments and zero seconds, posted so
        // observers see the values later on the main thread.
        fun resetValues() {
            isTracking.postValue(false)
            pathPoints.postValue(ArrayList())
            timeRunInSeconds.postValue(0)
        }
    }

    inner class TrackingLocationCallback : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {

            // Updates can still arrive briefly after a pause, so points are kept only while the
            // flag is true.
            if (isTracking.value!!)
                for (loc in result.locations)
                    addPathPoint(loc)
        }

        private fun addPathPoint(location: Location?) {
            if (location != null) {
                val pos = LatLng(location.latitude, location.longitude)
                pathPoints.value?.apply {
                    // Appends to the newest segment, which startTimer opened, and reposting the
                    // same list notifies observers.
                    last().add(pos)
                    pathPoints.postValue(this)

                    fullPointsList.add(pos)
                    if (fullPointsList.size > 2) {
                        val speedInMetresPerSecond =
                            FloatArray(1)
                        Location.distanceBetween(
                            fullPointsList[fullPointsList.size - 1].latitude,
                            fullPointsList[fullPointsList.size - 1].longitude,
                            fullPointsList[fullPointsList.size - 2].latitude,
                            fullPointsList[fullPointsList.size - 2].longitude,
                            speedInMetresPerSecond
                        )

                    }
                }
            }
        }
    }

    /**
     * startTime marks when the current run began, lapTime is how long that run has lasted, and
     * timeRun sums the runs already finished.
     */
    var startTime = 0L
    var lapTime = 0L
    var timeRun = 0L
    /**
     * Set by the stop action so that later observer callbacks no longer post the notification.
     */
    var isKilled = false

    // Opens a new path segment and counts the elapsed tracking time
    private fun startTimer() {

        // Adds an empty segment to the existing list, or creates the list with one empty segment
        // when none has been set yet.
        pathPoints.value?.apply {
            add(ArrayList())
            pathPoints.postValue(this)
        } ?: pathPoints.postValue(arrayListOf(arrayListOf()))


        isTracking.postValue(true)
        startTime = System.currentTimeMillis()
        val delay = 1000L
        CoroutineScope(Dispatchers.Main)
            .launch {
                // Example: with timeRun at 65000 and lapTime at 2500 the posted value is 67. The
                // loop ends on the first tick after tracking turns false, and the last lap is then
                // folded into timeRun.
                while (isTracking.value!!) {
                    lapTime = System.currentTimeMillis() - startTime
                    timeRunInSeconds.postValue((timeRun + lapTime) / 1000)
                    delay(delay)
                }
                timeRun += lapTime
            }
    }

    override fun onCreate() {
        super.onCreate()
        // Clears any values left in the shared LiveData by an earlier service instance.
        resetValues()
        // baseNotificationBuilder must already be initialized here, or the lateinit read throws.
        currentNotificationBuilder =
            baseNotificationBuilder

        // The service is the lifecycle owner, so this observer lives exactly as long as the
        // service.
        isTracking.observe(this,
            Observer {
                if (it) {
                    val permissionGranted =
                        ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
                    if (permissionGranted) {
                        // Updates come every three seconds and never faster than every two. They
                        // are delivered on the main looper, so they share a thread with the
                        // LiveData reads.
                        val request = LocationRequest.create().apply {
                            setFastestInterval(2000L)
                            setInterval(3000L)
                            setPriority(100)
                        }
                        fusedLocationProviderClient.requestLocationUpdates(
                            request,
                            locationCallback,
                            Looper.getMainLooper()
                        )
                    }
                } else {
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                }
                val notificationActionText = if (it) "Pause" else "Resume"

                // Tracking shows a Pause action and paused shows a Resume action. Each sends its
                // action back to this service, using distinct request codes.
                val pendingIntent = if (it) {
                    val pauseIntent = Intent(this, TrackingService::class.java).apply {
                        action = "ACTION_PAUSE_SERVICE"
                    }
                    PendingIntent.getService(
                        this,
                        1,
                        pauseIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

                } else {
                    val resumeIntent = Intent(this, TrackingService::class.java).apply {
                        action = "ACTION_START_OR_RESUME_SERVICE"
                    }
                    PendingIntent.getService(
                        this,
                        2,
                        resumeIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

                }

                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Clear the builder's previous actions before adding the new one
                val fieldInstance = currentNotificationBuilder::class.java.getDeclaredField("mActions")
                fieldInstance.apply {
                    isAccessible = true
                }

                // Because the current builder is the base builder, this leaves it with no actions,
                // so the addAction below yields exactly one button instead of adding one more per
                // change.
                fieldInstance[currentNotificationBuilder] = arrayListOf<Any>()

                if (!isKilled) {
                    currentNotificationBuilder =
                        baseNotificationBuilder
                            .addAction(
                                R.drawable.ic_avatar_1,
                                notificationActionText,
                                pendingIntent
                            )

                    // Uses id 1, the same id as the foreground notification, so it replaces that
                    // notification in place.
                    notificationManager.notify(1, currentNotificationBuilder.build())
                }

            })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (it.action) {
                "ACTION_START_OR_RESUME_SERVICE" -> {
                    // The first start creates the channel with id "1" and goes foreground, which
                    // also starts the timer, while later starts only resume through startTimer.
                    if (isFirstRun) {
                        val notificationManager =
                            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val channel = NotificationChannel(
                            1.toString(),
                            "DogWalker",
                            NotificationManager.IMPORTANCE_LOW
                        )
                        notificationManager.createNotificationChannel(channel)
                        startForegroundService(notificationManager)
                        isFirstRun = false
                    } else
                        startTimer()
                }
                "ACTION_PAUSE_SERVICE" -> {
                    // The observer then removes location updates, and the timer loop stops at its
                    // next tick.
                    isTracking.postValue(false)
                }
                "ACTION_STOP_SERVICE" -> {
                    // isKilled blocks further notifications, and isFirstRun makes a later start
                    // set up the channel and foreground state again.
                    isKilled = true
                    isFirstRun = true
                    isTracking.postValue(false)
                    resetValues()
                    stopForeground(true)
                    stopSelf()
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForegroundService(notificationManager: NotificationManager) {
        // Tracking is set before startTimer, which posts the same value again.
        isTracking.postValue(true)
        startTimer()
        startForeground(1, baseNotificationBuilder.build())

        // Each change in elapsed seconds is passed to ElapsedTimeObserver together with the
        // notification manager.
        timeRunInSeconds.observe(this, ElapsedTimeObserver(this, notificationManager))
    }
}
