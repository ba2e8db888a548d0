/*
 * onCreate hands each of the four view model streams to its own handler class and draws the screen
 * in Compose with a Lottie animation. The permission result leads either to locate or to
 * EnterManuallyClickHandler. locate takes a cached device location, geocodes it on a worker thread
 * and passes the results to LocationListCallback on the main thread.
 */
package com.torvavik.screens.onboarding

import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.di.BaseActivity
import app.onboarding.callbacks2.EnterManuallyClickHandler
import app.onboarding.callbacks2.HomeNavigationHandler
import app.onboarding.callbacks2.LocationListCallback
import app.onboarding.callbacks2.LocationOnboardingContent
import app.onboarding.callbacks2.PinCodeSubmitHandler
import app.onboarding.callbacks2.ShowErrorToastHandler
import app.onboarding.callbacks2.ShowToastHandler
import app.util3.AppUtils
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.sploot.R
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import com.torvavik.screens.userprofile.UserViewModel
import geocoding.AddressComponent
import geocoding.AddressResult

/**
 * Location step of the first-pet flow: with the permission, the device's place is geocoded, its
 * pincode looked up and the address saved on the user, then home opens. The pincode can also be
 * typed in by hand.
 */
class LocationOnboardingActivity : BaseActivity() {

    val viewModel by viewModels<OnBoardingViewModel>()
    val userViewModel by viewModels<UserViewModel>()

    /**
     * Lazy, so the view model is first read when currentUser is first used; it then holds the
     * single value getNewUser returned at that moment.
     */
    val currentUser: LiveData<NewUserModel?> by lazy { MutableLiveData(viewModel.getNewUser()) }

    var addressResult: AddressResult? = null
    var selectedLocation: String = ""
    /**
     * An empty passive-provider Location until locate finds a cached fix.
     */
    var location: Location = Location(LocationManager.PASSIVE_PROVIDER)

    /** The address line saved with the pincode's place. */
    val addressText: String get() = selectedLocation

    /**
     * Registered as a field, before the activity starts, as the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) locate() else EnterManuallyClickHandler(this).invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.pincodeResponse.observe(this, Observer(PinCodeSubmitHandler(this)))
        viewModel.toastMessage.observe(this, Observer(ShowToastHandler(this)))
        userViewModel.userResponse.observe(this, Observer(HomeNavigationHandler(this)))
        userViewModel.userMessage.observe(this, Observer(ShowErrorToastHandler(this)))
        setContent {
            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.location_pin))
            LocationOnboardingContent(composition, this)()
        }
    }

    @SuppressLint("MissingPermission")
    fun locate() {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Only cached fixes are read: the first enabled provider that has one wins, and no new fix
        // is requested, so with none cached the manual path runs.
        val last = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        if (last == null) {
            EnterManuallyClickHandler(this).invoke()
            return
        }
        location = last
        showLoader()
        // Geocoder.getFromLocation blocks, so it runs off the main thread, and runOnUiThread
        // brings the result back.
        Thread {
            val addresses = try {
                @Suppress("DEPRECATION")
                Geocoder(this).getFromLocation(last.latitude, last.longitude, 1).orEmpty()
            } catch (e: Exception) {
                AppUtils.reportException(e)
                emptyList()
            }
            runOnUiThread {
                // Each address becomes its first line plus one postal_code component built from
                // its postal code; an address without a postal code gets an empty component list.
                LocationListCallback(this).invoke(addresses.map { address ->
                    AddressResult(
                        address.getAddressLine(0),
                        listOfNotNull(address.postalCode?.let { AddressComponent(it, it, listOf("postal_code")) })
                    )
                })
            }
        }.start()
    }
}
