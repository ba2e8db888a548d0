/*
 * Shows the last onboarding page in Compose and reacts through LiveData observers registered in
 * onCreate. A granted permission posts the first cached location from an enabled provider to
 * locationLiveData, whose observer passes it on for geocoding. Denial, no cached location or Not
 * now call completeOnboarding instead. Home opens through navigateWithAnimation, which also runs
 * on any non-null registerUserResponse.
 */
package com.torvavik.feature_onboarding.presentation.location_permission_screen

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.onboarding.hilt.LocationPermissionBaseActivity
import com.app.sploot.R
import com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.db.LatLong
import com.torvavik.screens.home.ui.HomeActivity
import components.PrimaryButton
import geocoding.AddressResult
import progress.StepIndicator
import theme.AppFontFamily

/**
 * Last onboarding step: asks for the location permission. With it, the device's last known place
 * is turned into a pincode and saved as the user's address; either way onboarding is then marked
 * complete and home opens.
 */
class LocationPermissionActivity : LocationPermissionBaseActivity() {

    /**
     * One activity-scoped OnboardingViewModel, created on first use; obtainViewModel and
     * stateHolder both return it.
     */
    private val viewModel by viewModels<OnboardingViewModel>()
    /** Reverse-geocodes the device's location into pinCodeLiveData. */
    val selfWalkViewModel = viewModels<SelfWalkViewModel>()

    /**
     * Reads currentUser once, on first access; completeOnboarding later reads this snapshot.
     */
    val userState: LiveData<NewUserModel?> by lazy { MutableLiveData(viewModel.currentUser()) }

    /** The address line of the place found; saved with the address. */
    var pinCode: String = ""
    var addressResult: AddressResult? = null
    /**
     * A Location with no fix until LocationObserver stores each delivered one here.
     */
    var location: Location = Location(LocationManager.PASSIVE_PROVIDER)
    var lastLatLong: LatLong? = null

    fun obtainViewModel(): OnboardingViewModel = viewModel

    fun stateHolder(): OnboardingViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers tied to this activity's lifecycle get values only while it is started, and
        // they are removed when it is destroyed.
        stateHolder().showToastLiveData.observe(this, ShowToastObserver(this))
        stateHolder().locationLiveData.observe(this, LocationObserver(this))
        // selfWalkViewModel is held as a Lazy, so .value creates that view model here.
        selfWalkViewModel.value.pinCodeLiveData.observe(this, LocationPinCodeObserver(this))
        stateHolder().addressSaveLiveData.observe(this, LocationAddressSaveObserver(this))
        stateHolder().onboardCompleteLiveData.observe(this, OnboardCompleteObserver(this))
        viewModel.registerUserResponse.observe(this) { if (it != null) navigateWithAnimation() }
        setContent { MaterialTheme { Content() } }
    }

    @Composable
    fun Content() {
        // The launcher is kept across recompositions; the callback gets true only when the user
        // grants the permission.
        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onLocationGranted() else completeOnboarding()
        }
        Column(
            Modifier.fillMaxSize().padding(18.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StepIndicator(4, 4, Modifier.padding(vertical = 20.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Allow location access", fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)
                Text(
                    "We'll find events, walkers and pet parents around you.",
                    Modifier.padding(top = 8.dp),
                    fontSize = 16.sp,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                PrimaryButton(
                    text = "Allow location",
                    onClick = { permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) },
                    modifier = Modifier.fillMaxWidth(),
                    contentModifier = Modifier.padding(vertical = 8.dp)
                )
                TextButton(onClick = { completeOnboarding() }) { Text("Not now") }
            }
        }
    }

    /**
     * getLastKnownLocation needs the permission; this runs only from the launcher's granted
     * branch.
     */
    @SuppressLint("MissingPermission")
    private fun onLocationGranted() {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Only enabled providers are tried, and the first with a cached fix wins. No fresh fix is
        // requested, so without a cached one the address step is skipped.
        val last = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        // This is set on the main thread, as setValue requires, and it notifies LocationObserver
        // at once.
        if (last != null) stateHolder().locationLiveData.value = last else completeOnboarding()
    }

    /** Marks onboarding complete without an address. */
    fun completeOnboarding() {
        val user = userState.value
        // With no user, home opens directly; otherwise OnboardCompleteObserver receives the user
        // from onboardCompleteLiveData.
        if (user == null) navigateWithAnimation() else stateHolder().onboardCompleteLiveData.value = user
    }

    fun navigateWithAnimation() {
        // A second call after finish, e.g. from registerUserResponse after completion, returns
        // here and does not start home twice.
        if (isFinishing) return
        startActivity(Intent(this, HomeActivity::class.java).putExtra("firstLogin", true))
        overridePendingTransition(R.anim.animate_in, R.anim.expand_out)
        finish()
    }
}
