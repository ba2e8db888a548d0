/*
 * Callback that ignores its string argument and reloads the memories paging adapter from the
 * start.
 */
package app.userprofile

import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView

class PagingRefresher(private val view: PublicMemoriesExtendedView) : (String) -> Unit {
    override fun invoke(p1: String) {
        view.pagingAdapter.refresh()
    }
}
