/*
 * Hosts the subscriber plans screen. onCreate reads the launch extras, decodes the stored user,
 * starts loading walk and grooming subscription data for that user's id, then sets Compose content
 * with SubscriberPlansContent in a dark Material theme. The view models come from viewModels, so
 * they are scoped to this activity and survive configuration changes. What back does depends on
 * whether the screen was opened from plan confirmation.
 */
package com.torvavik.screens.dogWalking.newflows

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.home.ui.HomeActivity
import app.util3.AppUtils as ErrorReporter
import app.home.ui.AppColorSchemes.DarkColorScheme
import util.setupWindow
import app.walking.ui.SubscriberPlansActivityBase
import walking.SubscriberPlansContent

class SubscriberPlans : SubscriberPlansActivityBase() {

    private val selfWalkViewModel by viewModels<SelfWalkViewModel>()
    val groomingViewModel by viewModels<GroomingViewModel>()
    private var subscriptionId: String? = null
    private var comingFromPlanConfirmation: Boolean = false
    /**
     * Decoded lazily on first access from the USER preference; an absent or blank value gives
     * null, and so does unparsable JSON, whose exception is printed and reported instead of
     * thrown.
     */
    private val currentUser by lazy {
        sharedPref.prefs.getString("USER", null)
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try { Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java) }
                catch (e: Exception) { e.printStackTrace(); ErrorReporter.reportException(e); null }
            }
    }

    /**
     * Set from the tabSelected extra in onCreate, falling back to Walking when the extra is
     * absent.
     */
    var selectedTab = "Walking"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent is nullable here, so each read falls back to a default instead of failing.
        comingFromPlanConfirmation =
            intent?.getBooleanExtra("comingFromPlanConfirmationActivity", false) ?: false
        subscriptionId = intent?.getStringExtra("subscriptionId")
        selectedTab = intent?.getStringExtra("tabSelected") ?: "Walking"

        // With no stored user an empty id is passed on, so both loads below still run.
        val userId = currentUser?.id ?: ""

        selfWalkViewModel.load(userId)

        groomingViewModel.groomingSessionSubscription(currentUser?.id ?: "")

        setupWindow(this)

        setContent {

            // From plan confirmation, back starts Home and finishAffinity closes the activities
            // beneath this one, so back does not lead into the confirmation flow; otherwise only
            // this screen is closed.
            BackHandler {
                if (comingFromPlanConfirmation) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finishAffinity()
                } else {
                    finish()
                }
            }

            MaterialTheme(
                colorScheme = DarkColorScheme
            ) {

                SubscriberPlansContent(
                    isComingFromPlanConfirmationActivity = comingFromPlanConfirmation,
                    selectedTab = selectedTab,
                    groomingViewModel = groomingViewModel,
                    selfWalkViewModel = selfWalkViewModel,
                    source = this,
                    analyticsFunctions = analytics,
                    context = this,
                    title = getTitle().toString(),
                    subscriptionId = subscriptionId,
                    isNewUI = true
                )
            }
        }

    }


}
