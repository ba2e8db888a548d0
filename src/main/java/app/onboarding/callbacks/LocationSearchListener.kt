/*
 * Routes search view events to the location activity. Each text change filters the countries, with
 * a null query filtering by an empty string, and submit only hides the keyboard. Both report the
 * event as handled.
 */
package app.onboarding.callbacks

import androidx.appcompat.widget.SearchView
import com.torvavik.screens.onboarding.ui.LocationSelectActivity

/**
 * Search query listener
 */
class LocationSearchListener(
    private val activity: LocationSelectActivity
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        activity.hideKeyboard()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        activity.filterCountries(newText ?: "")
        return true
    }
}
