package chat

import androidx.paging.PagingDataAdapter
import app.binding.ChatListFragmentBinding

/** A page listing the user's inbox under a pull-to-refresh layout. */
interface InboxPageFragment {
    val pagingAdapter: PagingDataAdapter<*, *>?

    fun getBinding(): ChatListFragmentBinding

    companion object {
        /** The key the page's state is saved under. */
        const val STATE_ID = "inbox_page"
    }
}
