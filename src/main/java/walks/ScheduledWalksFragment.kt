package walks

import androidx.paging.PagingDataAdapter
import app.binding.SwipeRecyclerBinding

/** A fragment listing scheduled walks under a pull-to-refresh layout. */
interface ScheduledWalksFragment {
    val scheduledWalkAdapter: PagingDataAdapter<*, *>

    fun requireBinding(): SwipeRecyclerBinding

    /** Loads the walks again. */
    fun reload()
}
