package com.torvavik.screens.dogWalking

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.jallerio.ClickRouter
import app.util3.AppUtils
import app.walks.BindingTextUpdater
import app.walks.BooleanFlagObserver
import app.walks.CoinsEarnedCallback
import app.walks.JourneySnapshotSaver
import app.walks.MapReadyListener
import app.walks.MapsHiltBase
import app.walks.MapsStateHandler
import app.walks.PolylinesObserver
import app.walks.PrireTorSheetTask
import app.walks.ShowMapsMessage
import app.walks.TimerTickHandler
import app.walks.WalkSnapshotListener
import app.walks.WalkerProfileCallback
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.firebase.firestore.ListenerRegistration
import com.torvavik.base.BaseViewModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.db.Journey
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.screens.dogWalking.services.TrackingService
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.shop.ShopViewModel
import kotlinx.coroutines.launch
import networking.NetworkResponse

/**
 * The live map of a walk. With a "walkId" extra it follows a walker's walk from Firestore
 * "walksData/{walkId}", and opens its rating when it ends; without one it tracks the user's own
 * walk through TrackingService, and finishing it saves the journey and opens ShareSelfWalkActivity.
 * Opened with the action ACTION_SHOW_TRACKING_ACTIVITY it returns to a self walk that is already
 * being tracked.
 */
class MapsActivity : MapsHiltBase() {

    lateinit var glide: RequestManager
    lateinit var binding: MapsViews
    lateinit var markerOptionsBinding: MapsViews
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    val selfWalkViewModel: SelfWalkViewModel by viewModels()
    val viewModelLazy: Lazy<BaseViewModel> = viewModels()
    val baseViewModel: BaseViewModel get() = viewModelLazy.value

    /** The signed-in user from the "USER" preference; null when missing or unreadable. */
    val userModel: NewUserModel? by lazy {
        sharedPref.getString("USER")?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
            } catch (e: Exception) {
                AppUtils.reportException(e)
                null
            }
        }
    }

    /** The followed walk's id; a self walk gets its own, under which its route snapshot is uploaded. */
    var walkId: String? = null
    var isScheduledWalk = false
    var petId: String? = null
    /** The pets on a self walk; CallbackDispatcher2 lists them on the journey through petIds and petIdHolder. */
    val chosenPets = ArrayList<OnlyPetIdSelfWalk>()
    val petIds = ArrayList<OnlyPetIdSelfWalk>()
    val petIdHolder = OnlyPetIdSelfWalk()
    /** True when the screen comes back to a self walk that the service is already tracking. */
    var emptyActivity = false

    var googleMap: GoogleMap? = null
    var polyline: Polyline? = null
    var pulseMarker: GroundOverlay? = null
    var startMarker: Marker? = null
    var endMarker: Marker? = null
    val markerWidth = 120
    val markerHeight = 120

    /** The points drawn when the map is ready. */
    var pathPoints: MutableList<LatLng> = ArrayList()
    /** The self walk's segments, as TrackingService records them. */
    var polylines: List<List<LatLng>> = emptyList()
    val routePoints = ArrayList<LatLng>()
    var totalDistance = 0f
    var distanceCovered = 0f
    var elapsedSeconds = 0L
    var speed = 0
    var observedFlag = false
    var startTime = 0L
    var walkEndTime = 0L

    /** CallbackDispatcher2's names for the figures above: the pace, the time walked, the route, the start. */
    val walkDuration: Long get() = speed.toLong()
    val walkPace: Long get() = elapsedSeconds
    val walkNotes: ArrayList<LatLng> get() = routePoints
    val walkStartTime: Long get() = startTime

    var walkerProfile: WalkerProfile? = null
    var distance = 0L
    var timeStamp = 0L
    val handler = Handler(Looper.getMainLooper())
    var updateRunnable: Runnable? = null
    private var walkRegistration: ListenerRegistration? = null

    /** The upload address that finishing a self walk asks for; the journey keeps it, less its query, as its snapshot's. */
    var mapsResult: String? = null
    val snapshotDownloadUrl: String? get() = mapsResult
    var journey = Journey()
    var journeyData: JourneyData? = null
    /** The user's coin balance, as LoadCoinsLambda reloads it from the shop's view model. */
    var coins = 0
    val shopViewModelLazy: Lazy<ShopViewModel> = viewModels()
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MapsViews(layoutInflater.inflate(R.layout.activity_maps, null))
        markerOptionsBinding = binding
        setContentView(binding.root)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        walkId = intent.getStringExtra("walkId")
        isScheduledWalk = walkId != null
        petId = intent.getStringExtra("petId")
        petId?.let { chosenPets.add(OnlyPetIdSelfWalk(it)) }
        emptyActivity = intent.action == "ACTION_SHOW_TRACKING_ACTIVITY"
        startTime = System.currentTimeMillis()

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(MapReadyListener(this))

        if (isScheduledWalk) followWalk(walkId!!) else trackSelfWalk()
    }

    /** Follows the walker's walk: the route and distance from Firestore, the walker from the backend. */
    private fun followWalk(id: String) {
        BindingTextUpdater(this)("Walk in progress")
        walkRegistration = db.collection("walksData").document(id).addSnapshotListener(WalkSnapshotListener(this))
        // Once the walk's document is gone, WalkSnapshotListener reads the ended walk back: it is rated, as StaticMap does.
        selfWalkViewModel.walkUpdates.observe(this) {
            startActivity(Intent(this, FeedbackDogWalkingActivity::class.java).putExtra("sessionId", id))
            finish()
        }
        lifecycleScope.launch {
            val source = selfWalkViewModel.selfWalkRepository.selfWalkDataSource
            val walk = source.getWalkData(userModel?.id ?: "", id)
            val walkerId = walk.data?.data?.data?.walker?.id
            if (walk.type != NetworkResponse.ResponseType.SUCCESS || walkerId == null) {
                ShowMapsMessage(this@MapsActivity)(walk.message ?: "Walk not found")
                return@launch
            }
            val walker = source.getWalkerProfile(walkerId)
            WalkerProfileCallback(this@MapsActivity)(walker.data?.data?.data)
        }
        binding.chatButton.setOnClickListener(ClickRouter(this, 3))
        binding.safetyButton.setOnClickListener { PrireTorSheetTask(this).run() }
        binding.stopButton.visibility = View.GONE
    }

    /**
     * Tracks the user's own walk through TrackingService. Once its route snapshot is uploaded the
     * journey is saved, and once saved it is shared.
     */
    private fun trackSelfWalk() {
        walkId = "${userModel?.id}-$startTime"
        BindingTextUpdater(this)("Your walk")
        binding.chatButton.visibility = View.GONE
        binding.safetyButton.visibility = View.GONE
        TrackingService.pathPoints.observe(this, PolylinesObserver(this))
        TrackingService.timeRunInSeconds.observe(this) { TimerTickHandler(this)(it) }
        TrackingService.isTracking.observe(this, BooleanFlagObserver(this))
        selfWalkViewModel.coins_earned.observe(this) { CoinsEarnedCallback(this)(it) }
        baseViewModel.uploadComplete.observe(this) { JourneySnapshotSaver(this)(it) }
        selfWalkViewModel.post_walk_message.observe(this) { openShare() }
        binding.stopButton.setOnClickListener { finishWalk() }
    }

    fun startLocationUpdates() = sendToService("ACTION_START_OR_RESUME_SERVICE")

    /** The service keeps tracking; the observers set up in onCreate pick its path up again. */
    fun resumeLocationUpdates() {
        updateMapView()
    }

    private fun sendToService(action: String) {
        startService(Intent(this, TrackingService::class.java).setAction(action))
    }

    fun onMapLoaded() {
        updateMapView()
    }

    fun drawRoute() {
        polyline?.points = routePoints
    }

    fun refreshRoute() {
        drawRoute()
        updateMapView()
    }

    /** Moves the camera over the whole route, or onto its only point. */
    fun updateMapView() {
        val map = googleMap ?: return
        if (routePoints.size > 1) {
            val bounds = LatLngBounds.Builder()
            routePoints.forEach { bounds.include(it) }
            map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
        } else if (routePoints.size == 1) {
            map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(routePoints[0], 17f))
        }
    }

    fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    /**
     * Stops tracking and saves the walk: an upload address is fetched, then the map is snapshotted
     * (CallbackDispatcher2 builds the journey and uploads the picture).
     */
    fun finishWalk() {
        walkEndTime = System.currentTimeMillis()
        sendToService("ACTION_STOP_SERVICE")
        binding.progress.visibility = View.VISIBLE
        baseViewModel.fetchResults().observe(this, Observer { MapsStateHandler(this)(it) })
    }

    /** The tracker CallbackDispatcher2 logs the saved walk with. */
    fun analyticsLogger() = analytics

    private fun openShare() {
        hideProgress()
        val pets = userModel?.petProfiles?.filter { it.id == petId }.orEmpty()
        startActivity(
            Intent(this, ShareSelfWalkActivity::class.java)
                .putExtra("journeyDetails", journeyData)
                .putParcelableArrayListExtra("journeyPets", ArrayList(pets))
        )
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        updateRunnable?.let { handler.removeCallbacks(it) }
        walkRegistration?.remove()
        walkRegistration = null
        mediaPlayer?.release()
    }

    companion object {
        @JvmField
        var initState = 0
    }
}

/** The views of activity_maps that the screen and its helpers read. */
class MapsViews(val root: View) {
    val textView: TextView = root.findViewById<TextView>(R.id.textView)!!
    val ratingText: TextView = root.findViewById<TextView>(R.id.ratingText)!!
    /** The walk's timer (TimerTickHandler writes it into ratingText). */
    val time: TextView get() = ratingText
    val distanceText: TextView = root.findViewById<TextView>(R.id.distanceText)!!
    val nameText: TextView = root.findViewById<TextView>(R.id.nameText)!!
    val bioText: TextView = root.findViewById<TextView>(R.id.bioText)!!
    val dynamicView: View = root.findViewById<View>(R.id.dynamicView)!!
    val profileImage: ImageView = root.findViewById<ImageView>(R.id.profileImage)!!
    val thumbImage: ImageView = root.findViewById<ImageView>(R.id.thumbImage)!!
    val bottomSheet: View = root.findViewById<View>(R.id.bottomSheet)!!
    val walkerName: TextView = root.findViewById<TextView>(R.id.walkerName)!!
    val walkerImage: ImageView = root.findViewById<ImageView>(R.id.walkerImage)!!
    val chatButton: View = root.findViewById<View>(R.id.chatButton)!!
    val safetyButton: View = root.findViewById<View>(R.id.safetyButton)!!
    val stopButton: View = root.findViewById<View>(R.id.stopButton)!!
    val progress: View = root.findViewById<View>(R.id.progress)!!
}
