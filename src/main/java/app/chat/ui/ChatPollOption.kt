/*
 * A poll option holding an id and a label. It can be serialized with kotlinx.serialization and can
 * also be passed between Android components as a Parcelable.
 */
package app.chat.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.screens.chat.ChatPollOption")
data class ChatPollOption(
    val id: String = "",

    val label: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatPollOption> = object : Parcelable.Creator<ChatPollOption> {
            // The two strings are read in the order writeToParcel writes them, id then label. A
            // null string in the parcel throws here.
            override fun createFromParcel(parcel: Parcel): ChatPollOption =
                ChatPollOption(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<ChatPollOption?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(label)
    }
}
