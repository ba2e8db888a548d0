/*
 * Forwards search box events to the breed selection screen: each text change filters with the new
 * text, null becoming empty, and submit calls submitSearch.
 */
package app.onboarding.callbacks

import androidx.appcompat.widget.SearchView
import com.torvavik.screens.onboarding.ui.BreedSelectActivity

class BreedSearchListener(private val activity: BreedSelectActivity) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        activity.submitSearch()

        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        activity.filterBreeds(newText ?: "")

        return true
    }
}
