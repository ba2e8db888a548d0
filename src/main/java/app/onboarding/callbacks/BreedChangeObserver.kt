/*
 * On a full adapter data change, invalidates the header provider's cache and clears the
 * decoration's header cache; the cast throws unless the provider is a CachingHeaderProvider.
 */
package app.onboarding.callbacks

import androidx.recyclerview.widget.RecyclerView
import headercache.CachingHeaderProvider
import stickyheaders.StickyHeaderDecoration

class BreedChangeObserver(private val dataHolder: StickyHeaderDecoration) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        (dataHolder.headerProvider as CachingHeaderProvider).cache.invalidate()
        dataHolder.headerCache.clear()
    }
}
