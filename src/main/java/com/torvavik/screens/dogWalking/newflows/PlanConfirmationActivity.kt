/*
 * Confirms a walking plan that has just been paid. onCreate loads the plans and the latest
 * subscriptions for the user stored in shared preferences. The composable copies each posted
 * latestPlans value into local state through LatestPlansObserver. It shows the plan name of the
 * last active subscription, or a waiting message while there is none. The button opens
 * SubscriberPlans with that subscription's id and finishes this screen.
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
import app.walking.ui.PlanConfirmationActivityBase
import app.walking.ui.ViewModelObserverDisposable
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

/**
 * Shown after a plan's payment: reads the user's latest subscriptions and confirms the plan once it
 * is active, then leads to the user's plans.
 */
class PlanConfirmationActivity : PlanConfirmationActivityBase() {

    val viewModel: SelfWalkViewModel by viewModels()

    /**
     * The user is read lazily from the USER JSON in shared preferences. A missing, blank or
     * unparsable value gives null instead of throwing.
     */
    private val user: NewUserModel? by lazy {
        sharedPref.prefs.getString("USER", null)?.takeIf { it.isNotBlank() }?.let {
            try { Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java) } catch (e: Exception) { null }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no stored user the id is empty, and load then skips the latest-subscriptions
        // request and fetches only the plans.
        viewModel.load(user?.id ?: "")
        setContent { MaterialTheme { Confirmation() } }
    }

    @Composable
    fun Confirmation() {
        // remember keeps this value across recompositions, and the observer below writes each
        // posted LatestPlansModel into it.
        val latest = remember { mutableStateOf(LatestPlansModel()) }
        // Keyed on Unit, the effect registers the observer once when Confirmation enters
        // composition. onDispose calls the disposable built from that same observer.
        DisposableEffect(Unit) {
            val observer = LatestPlansObserver(latest)
            // The activity is the lifecycle owner, so LiveData stops delivering to the observer
            // once the activity is destroyed.
            viewModel.latestPlans.observe(this@PlanConfirmationActivity, observer)
            val disposable = ViewModelObserverDisposable(this@PlanConfirmationActivity, observer)
            onDispose { disposable.dispose() }
        }
        // The last entry of activeSubscriptions is the one confirmed. An empty list gives null,
        // which shows the waiting text.
        val active = latest.value.activeSubscriptions.lastOrNull()
        Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
            if (active != null) {
                Text("Your plan is confirmed", style = MaterialTheme.typography.headlineSmall)
                Text(active.plan.name, modifier = Modifier.padding(top = 8.dp))
            } else {
                Text("Confirming your payment", style = MaterialTheme.typography.headlineSmall)
            }
            // The button also works before confirmation, and then subscriptionId is put as null.
            // finish() removes this screen from the back stack.
            Button(
                onClick = {
                    startActivity(
                        Intent(this@PlanConfirmationActivity, SubscriberPlans::class.java)
                            .putExtra("comingFromPlanConfirmationActivity", true)
                            .putExtra("subscriptionId", active?.id)
                    )
                    finish()
                },
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth()
            ) { Text("View my plans") }
        }
    }
}
