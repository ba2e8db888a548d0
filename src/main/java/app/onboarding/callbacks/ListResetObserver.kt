/*
 * When the adapter reports a full data change, refreshes the host's autocomplete dropdown and then
 * clears the paging holder's cache.
 */
package app.onboarding.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.autocomplete.AutoCompletePagingHolder
import app.suggestions.AutoCompleteHost

/**
 * Data observer for AutoCompletePagingHolder
 */
class ListResetObserver(
    private val pagingHolder: AutoCompletePagingHolder
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        (pagingHolder.host as AutoCompleteHost).dropdown.refresh()
        pagingHolder.cache.clear()
    }
}
