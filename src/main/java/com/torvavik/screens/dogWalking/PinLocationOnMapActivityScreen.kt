/*
 * Lets the user pin an address on a map and returns it to the caller. The map arrives
 * asynchronously through PinMapReadyListener. Each camera stop runs onCameraIdle, which
 * reverse-geocodes the centre point through the self-walk data source, using the app's Google key.
 * Results go to PinLocationSelectionHandler; a failure hides the progress and shows a toast.
 * Postal-code answers from the onboarding view model go to PinSelectionHandler. Confirming copies
 * the typed place name into address and returns that model.
 */
package com.torvavik.screens.dogWalking

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.walks.PinLocationErrorToast
import app.walks.PinLocationHiltBase
import app.walks.PinLocationSelectionHandler
import app.walks.PinMapReadyListener
import app.walks.PinSelectionHandler
import com.app.sploot.R
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.AddressModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.onboarding.PinModel
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import geocoding.AddressResult
import kotlinx.coroutines.launch
import networking.NetworkResponse

/**
 * Picks the walk address on a map: the address under the centre pin is looked up whenever the
 * camera stops, its postal code fills in the city and state, and confirming returns it as the
 * "address" extra.
 */
class PinLocationOnMapActivity : PinLocationHiltBase() {

    lateinit var binding: PinLocationViews
    /**
     * Refers to the same views object as binding.
     */
    lateinit var bottomSheet: PinLocationViews
    /**
     * The editable name field; its text becomes the returned address line on confirm.
     */
    lateinit var placesLocation: EditText

    /**
     * Each view model uses its own set of providers and is created on first access to value.
     */
    val onBoardingViewModel: Lazy<OnBoardingViewModel> = ViewModelLazy(OnBoardingViewModel::class,
        PinLocationViewModelStoreProvider(this), PinLocationDefaultViewModelFactoryProvider(this),
        PinLocationCreationExtrasProvider(this))
    val selfWalkViewModel: Lazy<SelfWalkViewModel> = ViewModelLazy(SelfWalkViewModel::class,
        PinLocationViewModelStoreProvider2(this), PinLocationDefaultViewModelFactoryProvider2(this),
        PinLocationCreationExtrasProvider2(this))

    /** The signed-in user; the address is built only once it is known. */
    val userState = MutableLiveData<NewUserModel?>()

    var googleMap: GoogleMap? = null
    /**
     * Starts at 0,0 and is replaced by each looked-up position.
     */
    var location = LatLng(0.0, 0.0)
    var addressResult: AddressResult? = null
    var addressText = ""
    var addressName = ""
    var savedAddress = ""
    /**
     * Returned as it stands on confirm, so the caller receives null if nothing has been set here.
     */
    var address: AddressModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PinLocationViews(layoutInflater.inflate(R.layout.activity_pin_location_on_map, null))
        bottomSheet = binding
        // Looked up on the inflated root, which works before setContentView.
        placesLocation = binding.root.findViewById<EditText>(R.id.placesLocation)!!
        setContentView(binding.root)
        // A missing, blank or unreadable preference leaves the user null.
        userState.value = sharedPref.getString("USER")?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // Falls back to an empty string when no saved address is passed in.
        savedAddress = intent.getStringExtra("savedAddress") ?: ""
        // Each postal-code answer is handed to PinSelectionHandler as a PinModel.
        onBoardingViewModel.value.pincodeResponse.observe(this,
            PinLocationFunctionObserver { PinSelectionHandler(this)(it as PinModel?) })
        (supportFragmentManager.findFragmentById(R.id.pinMap) as SupportMapFragment?)?.getMapAsync(PinMapReadyListener(this))
        binding.confirmButton.setOnClickListener {
            addressName = placesLocation.text.toString()
            // With no address model yet, the typed name is kept only in addressName.
            address?.address = addressName
            // The result is OK even when address is null; the trial screen ignores a missing
            // address.
            setResult(RESULT_OK, Intent().putExtra("address", address))
            finish()
        }
    }

    /** Centres the map on the device's last known position. */
    @SuppressLint("MissingPermission")
    fun showCurrentLocation() {
        // The last known position can be null, for example when there has been no recent fix; the
        // camera then stays where it is. The permission is assumed to have been granted already.
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener {
            if (it != null) googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 17f))
        }
    }

    /** Looks up the address under the centre pin. */
    fun onCameraIdle() {
        // Before the map is ready there is nothing to look up, so the method returns.
        location = googleMap?.cameraPosition?.target ?: return
        lookUp(location)
    }

    fun lookUp(position: LatLng) {
        location = position
        binding.progress.visibility = View.VISIBLE
        lifecycleScope.launch {
            // The point is sent as "lat,lng", for example "12.97,77.59", with the key taken from
            // the string resources.
            val result = selfWalkViewModel.value.selfWalkRepository.selfWalkDataSource.reverseGeocoding(
                "${position.latitude},${position.longitude}", false, getString(R.string.google_api_key))
            val results = result.data?.results
            // An empty result list counts as a failure, the same as an error response.
            if (result.type == NetworkResponse.ResponseType.SUCCESS && !results.isNullOrEmpty()) {
                PinLocationSelectionHandler(this@PinLocationOnMapActivity)(results)
            } else {
                // On failure the progress is hidden here, before the message is shown.
                stopProgress()
                PinLocationErrorToast(this@PinLocationOnMapActivity)(result.message ?: "Address not found")
            }
        }
    }

    fun stopProgress() {
        binding.progress.visibility = View.GONE
    }
}

/** The views of activity_pin_location_on_map that the screen and its helpers read. */
class PinLocationViews(val root: View) {
    val secondText: TextView = root.findViewById<TextView>(R.id.secondText)!!
    val thirdText: TextView = root.findViewById<TextView>(R.id.thirdText)!!
    val fullAddressText: TextView = root.findViewById<TextView>(R.id.fullAddressText)!!
    val streetText: TextView = root.findViewById<TextView>(R.id.streetText)!!
    val postalText: TextView = root.findViewById<TextView>(R.id.postalText)!!
    val cityView: TextView = root.findViewById<TextView>(R.id.cityView)!!
    val stateView: TextView = root.findViewById<TextView>(R.id.stateView)!!
    val alertDialog: ComposeView = root.findViewById<ComposeView>(R.id.alertDialog)!!
    val confirmButton: View = root.findViewById<View>(R.id.confirmButton)!!
    val progress: View = root.findViewById<View>(R.id.progress)!!
}
