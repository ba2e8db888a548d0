/*
 * Shows one event's detail screen, taking the event id from the "event" extra or, failing that,
 * from a deep link path. It then starts coroutines on the view model to load image data and the
 * event itself. The user comes lazily from the "USER" JSON stored in shared preferences. If there
 * is no user or no event id, finish is called. Flags read from the extras shape the screen and
 * back navigation: an entry from a deep link returns to the home activity's shop tab.
 */
package com.torvavik.feature_torvavik_events.presentation.event_detail_screen

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import app.home.EventDetailBaseActivity
import app.home.EventDetailScreen
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo
import app.home.ui.AppColorSchemes
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.home.ui.HomeActivity
import events.viewmodel.EventsImagesDataCoroutine
import events.viewmodel.GetEventCoroutine

class EventDetailActivity : EventDetailBaseActivity() {
    companion object{
        val defaultFlags = 0
    }

    val eventsViewModel: EventsViewModel by viewModels()
    var eventId: String? = null
    var isFromDeepLink = false
    var markMyAttendance = false
    var isFromEvents = false

    /**
     * Computed once, on its first access in onCreate, so the preferences are parsed a single time
     * per activity instance.
     */
    val savedUser: NewUserModel? by lazy {
        getStoredUser()
    }

    /**
     * Returns null when the "USER" entry is missing or blank. It also returns null when Gson
     * parsing throws, after printing and reporting the exception.
     */
    private fun getStoredUser(): NewUserModel? {
        val sharedPref = this.sharedPref
        val userJson = sharedPref.preferences.getString("USER", null)
        return if (!userJson.isNullOrBlank()) {
            try {
                val jsonElement = JsonParser.parseString(userJson)
                Gson().fromJson(jsonElement, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else null
    }

    /**
     * After the default back handling, an entry from a deep link opens the home activity with the
     * "shop" tab extra; otherwise the activity finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isFromDeepLink) {
            startActivity(
                Intent(this, HomeActivity::class.java).apply {
                    putExtra("tabName", "shop")
                }
            )
        } else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Image data loading starts before the extras are read, so it does not depend on the event
        // id.
        eventsViewModel.viewModelLaunchOnIo { EventsImagesDataCoroutine(eventsViewModel).run() }

        eventId = intent.getStringExtra("event")
        // Each of these flags falls back to false when its extra is absent.
        isFromDeepLink = intent?.getBooleanExtra("isFromDeepLink", false) ?: false

        markMyAttendance = intent?.getBooleanExtra("markMyAttendance", false) ?: false
        isFromEvents = intent?.getBooleanExtra("isFromEvents", false) ?: false

        if (eventId == null) {
            // The event id is the path segment that follows "events" in the deep link
            eventId = intent.data?.let {
                try {
                    var deepLink = it.toString()
                    deepLink = deepLink.split("/")
                        .get(deepLink.split("/").indexOf("events") + 1)
                    analytics.logEvent(
                        eventName = "Event_Clicked",
                        source = "deeplink",
                        eventId = deepLink
                    )
                    deepLink
                } catch (e: Exception) {
                    AppUtils.reportException(e)
                    null
                }
            }
        }

        if (eventId != null) {
            eventId?.let {
                // The event fetch is launched on the IO launcher only once an id is known, from
                // either the extra or the deep link.
                eventsViewModel.viewModelLaunchOnIo {
                    GetEventCoroutine(
                        eventsViewModel,
                        it
                    ).run()
                }
            }

        } else finish()

        if (savedUser != null)
            // The screen is drawn in the dark color scheme and receives the loader callbacks plus
            // the coin counter animation as a function reference.
            setContent {
                MaterialTheme(
                    colorScheme = AppColorSchemes.DarkColorScheme,
                ) {

                    savedUser?.let {
                        EventDetailScreen(
                            activity = this,
                            viewModel = eventsViewModel,
                            showLoading = {
                                showLoader()
                            },
                            hideLoading = { dismissLoadingDialog() },
                            eventId = eventId,
                            markMyAttendance = markMyAttendance,
                            user = savedUser!!,
                            sharedPref = sharedPref,
                            analytics = analytics,
                            parentScreen = this@EventDetailActivity.title.toString(),
                            isFromEvents = isFromEvents,
                            showCoinAnimation = this@EventDetailActivity::showAnimatedCoinCounter
                        )
                    }
                }
            }
        else finish()
    }
}
