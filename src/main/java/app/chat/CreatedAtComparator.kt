/*
 * Orders messages by createdAt, oldest first.
 */
package app.chat

import com.torvavik.model.MessageGPTUser

internal class CreatedAtComparator : Comparator<MessageGPTUser> {

    override fun compare(
        a: MessageGPTUser,
        b: MessageGPTUser,
    ): Int {
        val aTs = a.createdAt
        val bTs = b.createdAt
        // compareValues gives a negative result when a is earlier. For example, createdAt values 2
        // and 5 give a negative result, so 2 sorts first.
        return compareValues(aTs, bTs)
    }
}
