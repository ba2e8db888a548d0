/*
 * Shows an ongoing dog walk on a map screen. onCreate binds the layout by hand and reads the walk
 * ids from the intent extras. When location permission is held, it subscribes to this session's
 * document in the user's Firestore locations collection. Map setup and snapshot handling are
 * passed to MapReadyHandler and MapSnapshotListener, both given this activity. A self-rescheduling
 * ticker refreshes the last-updated text and is cancelled in onStop, while the Firestore listener
 * stays until onDestroy. ChatLookupCallback opens the chat with the walker and first creates the
 * chat document when its query finds none.
 */
package com.torvavik.screens.dogWalking

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ActionRowBinding2
import app.binding.PositiveDialogBinding
import app.lanvaro.BackClickListener
import app.lanvaro.EditClickListener
import app.chat.ui.RoutedConsumer
import androidx.core.content.ContextCompat as ColorResources
import app.feed2.ViewClickListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import app.permissions.RequestPermissionsContract
import app.chat.ui.TypedCallback as ValueFactory
import app.util3.AppUtils
import app.walks.LocationSettingsClickListener2
import app.walks.MapReadyHandler
import app.walks.MapSnapshotListener
import app.walks.StaticMapHiltBase
import com.app.sploot.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.chat.BaseChatModel
import com.torvavik.screens.chat.MainChatActivity
import androidx.viewbinding.ViewBindings

class StaticMap : StaticMapHiltBase() {

    /**
     * Assigned once in onCreate before any other use; being lateinit, reading it earlier throws.
     */
    lateinit var binding: ActionRowBinding2
    /**
     * Built in onCreate and removed from mainHandler in onStop; null only before onCreate runs.
     */
    var tickerTask: Runnable? = null
    /**
     * Number of times the location permission request was refused; it is loaded from shared
     * preferences in onCreate and written back after each refusal, so it carries across launches.
     */
    var deniedLocationPermCount = 0
    /**
     * Registered in onCreate, because registerForActivityResult must be called before the activity
     * is started.
     */
    lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>

    var startTimeMillis: Long = 0
    /**
     * Formatted by the ticker as relative time; it stays 0 unless other code assigns it.
     */
    var lastUpdatedMillis: Long = 0

    var mapController: GoogleMap? = null
    var locationRepository: Marker? = null
    val routePoints = mutableListOf<LatLng>()

    var statusText: String = ""
    val mainHandler = Handler(Looper.getMainLooper())
    private var locationListener: ListenerRegistration? = null

    var userId = ""
    var walkerId = ""
    var sessionId = ""
    var walkerName = ""
    var walkerImage = ""

    /**
     * Evaluated once, on first access, from the JSON stored under "USER" in shared preferences;
     * later reads reuse that result.
     */
    val currentUser: NewUserModel? by lazy {
        val preferences = sharedPref.preferences
        var user: NewUserModel? = null
        val json = preferences.getString("USER", null)
        // A missing or blank entry leaves the user null without any parsing.
        if (!json.isNullOrBlank()) {
            try {
                val element = JsonParser.parseString(json)
                user = Gson().fromJson(element, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        user
    }

    val mapWidthPadding = 100
    val mapHeightPadding = 100

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)


        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.activity_static_map, null, false)
        // Bind the layout by hand; every listed child has to be present
        var missingId = R.id.distanceHead
        var inflated: ActionRowBinding2? = null
        // distanceHead, timeHead and timeNDistanceLl are only checked for presence; they are not
        // passed to the binding.
        if ((ViewBindings.findChildViewById<TextView>(view, R.id.distanceHead)) != null) {
            missingId = R.id.lastSyced
            val lastSynced = ViewBindings.findChildViewById<TextView>(view, R.id.lastSyced)
            if (lastSynced != null) {
                missingId = R.id.messageIcon
                val messageIcon =
                    ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.messageIcon)
                if (messageIcon != null) {
                    missingId = R.id.timeHead
                    if ((ViewBindings.findChildViewById<TextView>(view, R.id.timeHead)) != null) {
                        missingId = R.id.timeNDistanceLl
                        if ((ViewBindings.findChildViewById<LinearLayout>(view, R.id.timeNDistanceLl)) != null) {
                            missingId = R.id.walkDistance
                            val walkDistance =
                                ViewBindings.findChildViewById<TextView>(view, R.id.walkDistance)
                            if (walkDistance != null) {
                                missingId = R.id.walkDuration
                                val walkDuration =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.walkDuration)
                                if (walkDuration != null) {
                                    // The root view is cast to ConstraintLayout, so a layout with
                                    // any other root throws here.
                                    inflated = ActionRowBinding2(
                                        view as ConstraintLayout,
                                        lastSynced,
                                        messageIcon,
                                        walkDistance,
                                        walkDuration
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached with inflated still null only when some lookup failed, and that view's resource
        // name goes into the message.
        binding = inflated ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(binding.rootLayout)


        // The extra wins; without it, the stored user's id is used, and failing both, an empty
        // string.
        userId = intent.getStringExtra("userId") ?: currentUser?.id ?: ""
        walkerId = intent.getStringExtra("walkerId") ?: ""
        val petId = intent.getStringExtra("petId") ?: ""
        sessionId = intent.getStringExtra("sessionId") ?: ""
        walkerName = intent.getStringExtra("walkerName") ?: ""
        walkerImage = intent.getStringExtra("walkerImg") ?: ""

        // Must be read before the launcher callback increments it, so the stored count grows
        // across launches instead of restarting.
        deniedLocationPermCount = sharedPref.getInt("denied_location_perm_count")

        // Fine and approximate location are both checked here. With both denied, the dialog is shown
        // and the location listener is not attached on this pass.
        if (ColorResources.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ColorResources.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val dialogBinding = PositiveDialogBinding.inflate(LayoutInflater.from(this))
            val positiveDialog = AlertDialog.Builder(this).setView(dialogBinding.root)
            dialogBinding.positiveButton.text = "Permission required"
            dialogBinding.messageText.text =
                "You need to grant location permission to use this feature"
            dialogBinding.titleText.text = "Okay"
            val dialog = positiveDialog.show()
            dialogBinding.titleText.setOnClickListener(ViewClickListener(dialog, this, 2))
        } else {
            // Reached with fine or approximate location granted.
            locationListener = db.collection("dogwalking/$userId/locations")
                .document(sessionId).addSnapshotListener(MapSnapshotListener(this, 0))
        }

        // Its callback only handles the result; launching the request is left to other code.
        locationPermissionLauncher =
            registerForActivityResult(RequestPermissionsContract()) { permissions ->
                // Either precise or approximate location is enough
                val fineLocationGranted =
                    permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
                // recreate reruns onCreate, where the permission check now passes and the location
                // listener gets attached.
                if (fineLocationGranted == true) {
                    Toast.makeText(this, "Location permissions granted", Toast.LENGTH_SHORT).show()
                    recreate()
                } else if (permissions.getOrDefault(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        false
                    ) == true
                ) {
                    Toast.makeText(this, "Location permissions granted", Toast.LENGTH_SHORT).show()
                    recreate()
                } else {

                    // Incremented only when neither precise nor approximate location was granted.
                    deniedLocationPermCount++
                    sharedPref.putInt("denied_location_perm_count", deniedLocationPermCount)
                    val snackMsg: Snackbar = Snackbar.make(
                        binding.rootLayout,
                        "Grant location permission",
                        Snackbar.LENGTH_LONG
                    )
                    val sbView = snackMsg.view
                    sbView.setBackgroundColor(Color.parseColor("#7D0708"))
                    val snackMsgTv = sbView.findViewById<TextView>(R.id.snackbar_text)
                    // -1 is opaque white as an ARGB int; the null-safe call covers a snackbar view
                    // without that text id.
                    snackMsgTv?.setTextColor(-1)
                    snackMsg.setAction("Allow", BackClickListener(this, 5))
                    snackMsg.setActionTextColor(-1)
                    snackMsg.show()
                }
            }


        // Location is considered off only when both the GPS and the network providers report
        // disabled.
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false
        // An exception from either check leaves that provider counted as disabled.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (_: Exception) {
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (_: Exception) {
        }

        // Shown independently of the permission outcome, so both dialogs can appear together.
        if (!gpsEnabled && !networkEnabled) {
            val lSettingBuilder = AlertDialog.Builder(this).setMessage("Enable Location")
                .setPositiveButton("Allow", LocationSettingsClickListener2(this)).show()
        }

        // Nothing in onCreate posts this task; it only runs once some other code posts it to
        // mainHandler.
        tickerTask = object : Runnable {
            override fun run() {
                val title = "Last updated: ${
                    AppUtils.formatRelativeTime(
                        lastUpdatedMillis
                    )
                } ago"
                binding.titleView.text = title
                // Posting itself again keeps the text refreshing every 60 seconds until onStop
                // removes it.
                mainHandler.postDelayed(this, 60_000L)
            }
        }

        // findFragmentById returns null when the layout lacks this fragment, and the non-null cast
        // then throws.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.staticMap) as SupportMapFragment
        fragment.getMapAsync(MapReadyHandler(this))

        // The raw extra is checked rather than userId, so a launch that falls back to the stored
        // user is logged as coming from a notification.
        if (intent.getStringExtra("userId")
                .isNullOrEmpty()
        ) analytics.logEvent(
            "TrackOngoingWalk_Clicked",
            source = "notification",
            sessionId = sessionId
        )
        else analytics.logEvent(
            "TrackOngoingWalk_Clicked",
            source = "walks",
            sessionId = sessionId
        )
        binding.actionButton.setOnClickListener(EditClickListener(this, 4))
    }

    /**
     * Removing the pending callback stops the minute loop while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        val task = tickerTask
        if (task != null) {
            mainHandler.removeCallbacks(task)
        }
    }

    /**
     * The snapshot listener is detached here, not in onStop, so location updates keep arriving
     * while the activity is stopped but alive.
     */
    override fun onDestroy() {
        locationListener?.remove()
        locationListener = null
        super.onDestroy()
    }

    /**
     * Called with the result of a chat lookup. On a hit, it opens the existing chat. On a miss, it
     * creates the chat document, and its success handler continues with StartWalkerChatAction.
     */
    class ChatLookupCallback(
        private val db: CollectionReference,
        private val staticMap: StaticMap,
        private val firestore: FirebaseFirestore
    ) : (Any?) -> Unit {
        override fun invoke(obj: Any?) {
            // The argument must be a QuerySnapshot; anything else throws ClassCastException.
            val snapshot = obj as QuerySnapshot
            val docs = snapshot.documents

            if (docs.isNotEmpty()) {
                // Only the first matching document is used, and any further matches are ignored.
                val doc = docs[0]
                val chatStartModel = doc.toObject(BaseChatModel::class.java)
                // toObject returns null for a document with no data, in which case nothing is
                // opened.
                if (chatStartModel != null) {
                    val intent =
                        Intent(staticMap, MainChatActivity::class.java)
                    // The walker is passed as the chat partner, and the walker's name and image
                    // serve as the group name and icon.
                    intent.putExtra("userId", staticMap.walkerId)
                    intent.putExtra("groupId", chatStartModel.id)
                    intent.putExtra("groupName", staticMap.walkerName)
                    intent.putExtra("groupIcon", staticMap.walkerImage)
                    intent.putExtra("groupType", "SINGLE")
                    intent.putExtra("isWalker", true)
                    staticMap.startActivity(intent)
                }
            } else {
                // The document id and the stored group id are built the same way, current user id
                // then walker id, so the saved "id" field matches its document.
                val chatDocId = "${staticMap.currentUser?.id}_${staticMap.walkerId}"
                val chatRef = db.document(chatDocId)

                val groupId = "${staticMap.currentUser?.id}_${staticMap.walkerId}"
                // The new chat starts with a PENDING request from the current user to the walker
                // and an INACTIVE block with empty ids.
                val chatData = mapOf(
                    "name" to "walkerChatMessages",
                    "id" to groupId,
                    "type" to "SINGLE",
                    "members" to listOf(staticMap.walkerId, staticMap.currentUser?.id),
                    "requestModel" to mapOf(
                        "status" to "PENDING",
                        "requesterId" to staticMap.currentUser?.id,
                        "requesteeId" to staticMap.walkerId
                    ),
                    "block" to mapOf(
                        "status" to "INACTIVE",
                        "blockerId" to "",
                        "blockeeId" to ""
                    )
                )


                // set replaces any existing document with this id; success routes to
                // StartWalkerChatAction, and failure goes to ValueFactory.
                val saveTask: Task<Void> = chatRef.set(chatData)
                saveTask.addOnSuccessListener(RoutedConsumer(3, StartWalkerChatAction(staticMap, chatRef, firestore)))
                saveTask.addOnFailureListener(ValueFactory(5))

            }
        }
    }
}
