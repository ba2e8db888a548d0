/*
 * Holds one support-chat entry and implements Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: string, long, string list, then int.
 * Reordering either side corrupts the values that are read back.
 */
package app.supportchat

import android.os.Parcel
import android.os.Parcelable

data class SupportChatItemData(
    val title: String = "",
    val time: Long = 0L,
    val choicesList: List<String> = emptyList(),
    val isUserMessage: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeLong(time)
        parcel.writeStringList(choicesList)
        // The Boolean is stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isUserMessage) 1 else 0)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportChatItemData> {
            override fun createFromParcel(parcel: Parcel): SupportChatItemData {
                // The !! calls throw if the string or the list reads back as null. The non-null
                // fields mean writeToParcel never writes null.
                return SupportChatItemData(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SupportChatItemData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
