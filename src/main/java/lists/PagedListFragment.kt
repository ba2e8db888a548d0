package lists

import androidx.paging.PagingDataAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A fragment showing a paged list under a pull-to-refresh layout. */
interface PagedListFragment {
    val pagingAdapter: PagingDataAdapter<*, *>

    fun requireBinding(): Views

    /** The views a refresh touches. */
    class Views(val swipeRefresh: SwipeRefreshLayout)
}
