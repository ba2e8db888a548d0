/*
 * Hosts the events booking screen in Compose, using the app's dark color scheme. The signed-in
 * user is decoded from stored JSON on first access and passed to the screen along with the view
 * model and analytics, so the screen receives null when no usable user is stored.
 */
package com.torvavik.feature_torvavik_events.presentation.events_booking_screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import app.bookings.BaseEventsBookingActivity
import app.bookings.EventsBookingScreen
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.model.user.NewUserModel
import app.home.ui.AppColorSchemes
import app.util3.AppUtils

class EventsBookingActivity : BaseEventsBookingActivity() {

    private val viewModel: EventsViewModel by viewModels()

    // Stored user JSON, parsed once; null when missing, blank or unparsable
    private val currentUser by lazy {
        // getString returns null when no "USER" entry exists.
        val currentUserJson = sharedPref.preferences.getString("USER", null)
        // Absent or whitespace-only entries return null without being parsed.
        if (currentUserJson.isNullOrBlank())
            return@lazy null
        try {
            val userJsonElement = JsonParser.parseString(currentUserJson)
            return@lazy Gson().fromJson(userJsonElement, NewUserModel::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // A malformed entry is logged and reported instead of crashing the screen; lazy keeps
            // the null, so parsing is not tried again.
            AppUtils.reportException(ex)
            return@lazy null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MaterialTheme(
                colorScheme = AppColorSchemes.DarkColorScheme
            ) {
                // currentUser is first read here, during composition, which happens after
                // super.onCreate has completed.
                EventsBookingScreen(
                    eventsViewModel = viewModel,
                    user = currentUser,
                    activity = this,
                    analytics = analytics,
                    sourceTitle = title.toString()
                )
            }
        }

    }

}
