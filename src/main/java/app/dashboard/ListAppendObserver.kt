package app.dashboard

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import app.home.data.PriorityBannerData

/**
 * Puts each emitted list of priority banners into the dashboard's banner list. The list is
 * refilled, not appended to, as a new view gets the last list again before the next fetch posts.
 */
class ListAppendObserver(private val banners: SnapshotStateList<PriorityBannerData>) : Observer<List<PriorityBannerData>?> {
    override fun onChanged(value: List<PriorityBannerData>?) {
        banners.clear()
        banners.addAll(value.orEmpty())
    }
}
