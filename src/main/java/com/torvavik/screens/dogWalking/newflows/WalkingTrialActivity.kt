/*
 * Shows the state of the user's trial walk. onCreate and onRestart both ask SelfWalkViewModel to
 * load the plans and the latest subscriptions, and the content comes from TrialScreenContent.
 * TrialScreen holds the latest plans and a numeric booking state in Compose state, which
 * TrialDisposableEffect feeds, and it picks its text from that number. Only when the trial is
 * neither booked nor completed does it offer the button into PetDetailsDogWalkingTrialActivity.
 */
package com.torvavik.screens.dogWalking.newflows

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.walking.ui.TrialDisposableEffect
import app.walking.ui.TrialScreenContent
import app.walking.ui.WalkingTrialActivityBase
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.PetDetailsDogWalkingTrialActivity
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

/**
 * The trial walk's page: the state of the user's trial (none yet, booked, completed) from the
 * latest subscriptions, and the way into booking one (pet, address pin, slot).
 */
class WalkingTrialActivity : WalkingTrialActivityBase() {

    /**
     * This holds the Lazy itself instead of delegating to it, so callers reach the view model
     * through .value. The view model is created on first access and is scoped to this activity.
     */
    val selfWalkViewModelLazy: Lazy<SelfWalkViewModel> = viewModels()

    /**
     * A missing, blank or unparsable USER preference gives null instead of throwing.
     */
    val user: NewUserModel? by lazy {
        sharedPref.prefs.getString("USER", null)?.takeIf { it.isNotBlank() }?.let {
            try { Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java) } catch (e: Exception) { null }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty id makes load skip the latest-subscriptions request and fetch only the plans.
        selfWalkViewModelLazy.value.load(user?.id ?: "")
        setContent { MaterialTheme { TrialScreenContent(this) } }
    }

    /**
     * onRestart runs only when the activity returns from the stopped state, never on first
     * creation, so this reload does not repeat the one in onCreate.
     */
    override fun onRestart() {
        super.onRestart()
        // Back from booking: the trial's state may have changed.
        selfWalkViewModelLazy.value.load(user?.id ?: "")
    }

    companion object {
        @Composable
        fun TrialScreen(activity: WalkingTrialActivity) {
            val latestPlans = remember { mutableStateOf(LatestPlansModel()) }
            // 0 until a trial shows up; 3 booked (or cancelled); 4 completed.
            val bookingState = remember { mutableStateOf(0) }
            // The effect object is built from the activity and both states, then invoked with the
            // DisposableEffectScope. Keyed on Unit, it runs once each time TrialScreen enters
            // composition.
            DisposableEffect(Unit) { TrialDisposableEffect(activity, latestPlans, bookingState)(this) }
            Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
                Text("Trial walk", style = MaterialTheme.typography.headlineSmall)
                val trial = latestPlans.value.trial
                // Any value other than 3 or 4, including the initial 0, falls through to the
                // booking prompt.
                when (bookingState.value) {
                    // State 3 covers both booked and cancelled trials, and trial.status tells them
                    // apart. CANCELLED gives the cancelled line, and any other status gives the
                    // booked one.
                    3 -> Text(
                        if (trial.status == "CANCELLED") "Your trial walk was cancelled" else "Your trial walk is booked",
                        modifier = Modifier.padding(top = 16.dp)
                    )
                    4 -> Text("Your trial walk is completed", modifier = Modifier.padding(top = 16.dp))
                    else -> {
                        Text(
                            "Book a trial walk: pick your pet, pin your address and choose a slot.",
                            modifier = Modifier.padding(top = 16.dp)
                        )
                        // This starts the booking flow without finishing the page, so coming back
                        // triggers onRestart and a fresh load.
                        Button(
                            onClick = { activity.startActivity(Intent(activity, PetDetailsDogWalkingTrialActivity::class.java)) },
                            modifier = Modifier.padding(top = 24.dp).fillMaxWidth()
                        ) { Text("Book a trial") }
                    }
                }
            }
        }
    }
}
