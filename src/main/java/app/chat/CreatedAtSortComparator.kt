/*
 * Orders messages by createdAt, oldest first, for sorting the displayed list.
 */
package app.chat

import com.torvavik.model.MessageGPTUser

internal class CreatedAtSortComparator : Comparator<MessageGPTUser> {

    override fun compare(
        a: MessageGPTUser,
        b: MessageGPTUser,
    ): Int {
        val aTs = a.createdAt
        val bTs = b.createdAt
        // compareValues gives a negative result when a is earlier, so a sort puts the oldest
        // message first.
        return compareValues(aTs, bTs)
    }
}
