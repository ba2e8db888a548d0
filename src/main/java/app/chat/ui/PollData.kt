/*
 * Poll content (question, options and per-option answers) that can be serialized with kotlinx and
 * passed through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order. The nullable answer map is handled by two private Parcel extensions that add a presence
 * flag.
 */
package app.chat.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.screens.chat.CometChatPollData")
data class PollData(
    val question: String = "",
    val options: List<ChatPollOption> = emptyList(),
    val answer: Map<String, Map<String, CometChatPollUser>>? = null
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes: question, option count, each option, then the
     * answer map.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { ChatPollOption.CREATOR.createFromParcel(parcel) },
        parcel.readAnswerMap()
    )

    companion object CREATOR : Parcelable.Creator<PollData> {

        override fun createFromParcel(parcel: Parcel): PollData = PollData(parcel)

        override fun newArray(size: Int): Array<PollData?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(question)
        // The count comes before the options so the reader knows how many to create.
        out.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(out, flags)
        }
        out.writeAnswerMap(answer, flags)
    }

    override fun toString(): String {
        return "CometChatPollData(question=$question, options=$options, answer=$answer)"
    }
}

// Layout: presence flag, entry count, then per entry the key and its nested map
@Suppress("UNCHECKED_CAST")
private fun Parcel.readAnswerMap(): Map<String, Map<String, CometChatPollUser>>? {
    // A zero flag means writeAnswerMap was given a null map.
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    // LinkedHashMap keeps the entries in their parceled order.
    val map = LinkedHashMap<String?, Map<String?, CometChatPollUser>>(size)
    repeat(size) {
        val key = readString()
        val innerSize = readInt()
        val inner = LinkedHashMap<String?, CometChatPollUser>(innerSize)
        repeat(innerSize) {
            inner[readString()] = CometChatPollUser.CREATOR.createFromParcel(this)
        }
        map[key] = inner
    }
    // The cast holds because the writer only writes keys taken from non-null String maps.
    return map as Map<String, Map<String, CometChatPollUser>>
}

private fun Parcel.writeAnswerMap(answer: Map<String, Map<String, CometChatPollUser>>?, flags: Int) {
    if (answer == null) {
        writeInt(0)
        return
    }
    // For example, {"a": {"u": user}} is written as 1, 1, "a", 1, "u", then the user's own fields.
    writeInt(1)
    writeInt(answer.size)
    for ((key, value) in answer) {
        writeString(key)
        writeInt(value.size)
        for ((userKey, user) in value) {
            writeString(userKey)
            user.writeToParcel(this, flags)
        }
    }
}
