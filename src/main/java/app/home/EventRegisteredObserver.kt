/*
 * Reacts to each booking result by running onDone on every emission, success or not. Only a true
 * result opens EventRegisteredActivity, with the current event attached under "eventData". A null
 * or non-Boolean emission makes the cast throw.
 */
package app.home

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.feature_torvavik_events.presentation.event_registered_screen.EventRegisteredActivity
import com.torvavik.model.home.EventModel

class EventRegisteredObserver(
    private val onDone: () -> Unit,
    private val activity: Activity,
    private val eventState: MutableState<EventModel>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val isBookingSuccessful: Boolean = value as Boolean
        onDone()
        if (isBookingSuccessful) {
            val intent = Intent(activity, EventRegisteredActivity::class.java)
            intent.putExtra("eventData", eventState.value)
            activity.startActivity(intent)
        }
    }
}
