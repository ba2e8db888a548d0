/*
 * Holds a poll participant record (name, image, update time) that can travel through
 * kotlinx.serialization and through Android Parcels. The hand-written Parcelable pair stays
 * correct only while both sides use the same field order.
 */
package app.chat.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name sets the serialized type identifier, whatever this class's package.
 */
@Serializable
@SerialName("com.torvavik.screens.chat.CometChatPollUser")
data class CometChatPollUser(
    val name: String = "", val image: String = "",
    val updatedAt: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields as name, image, updatedAt; createFromParcel must read them back in exactly
     * this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(image)
        dest.writeLong(updatedAt)
    }

    class CometChatPollUserCreator : Parcelable.Creator<CometChatPollUser> {
        override fun createFromParcel(parcel: Parcel): CometChatPollUser {
            // readString() returns null for a null string, so the !! here turns such a field into
            // a NullPointerException.
            return CometChatPollUser(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CometChatPollUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CometChatPollUser> = CometChatPollUserCreator()
    }
}
