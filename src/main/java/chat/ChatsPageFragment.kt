package chat

import androidx.paging.PagingDataAdapter
import app.binding.ChatListFragmentBinding

/** A page listing the user's chats under a pull-to-refresh layout. */
interface ChatsPageFragment {
    val pagingAdapter: PagingDataAdapter<*, *>?

    fun getBinding(): ChatListFragmentBinding

    companion object {
        /** The key the page's state is saved under. */
        const val STATE_ID = "chats_page"
    }
}
