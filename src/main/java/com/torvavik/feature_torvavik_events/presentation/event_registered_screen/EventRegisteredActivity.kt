/*
 * Shows the confirmation screen for a registered event in Compose, using the app's dark color
 * scheme. The event is read from the launching intent before setContent runs, so the screen gets
 * it together with this activity and its analytics.
 */
package com.torvavik.feature_torvavik_events.presentation.event_registered_screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import app.di.BaseActivity
import com.torvavik.model.home.EventModel
import registered.EventRegisteredScreen
import app.home.ui.AppColorSchemes

class EventRegisteredActivity: BaseActivity() {

    var eventModel: EventModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the Parcelable stored under "eventData"; if the extra is absent, eventModel stays
        // null.
        eventModel = intent.getParcelableExtra("eventData")

        setContent {
            MaterialTheme(
                colorScheme = AppColorSchemes.DarkColorScheme
            ) {
                // Falls back to an empty event when no event was passed in the intent
                EventRegisteredScreen(
                    eventModel = eventModel ?: EventModel(),
                    context = this,
                    analytics = analytics
                )
            }
        }
    }

}
