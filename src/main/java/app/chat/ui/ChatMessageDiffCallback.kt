/*
 * Keeps messages sorted newest first, since o2 is compared with o1. Two messages sharing a
 * createdAt count as the same item, and content changes are detected through equals.
 */
package app.chat.ui

import androidx.recyclerview.widget.SortedListAdapterCallback
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.UsernameMessage

class ChatMessageDiffCallback(adapter: ChatAdapter) :
    SortedListAdapterCallback<UsernameMessage>(adapter) {
    override fun compare(o1: UsernameMessage, o2: UsernameMessage): Int {
        return o2.createdAt.compareTo(o1.createdAt)
    }

    override fun areContentsTheSame(oldItem: UsernameMessage, newItem: UsernameMessage): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(item1: UsernameMessage, item2: UsernameMessage): Boolean {
        return item1.createdAt == item2.createdAt
    }
}
