package com.torvavik.screens.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LastMessageSeenModel(
    var senderUserId: String = "",
    var lastMessageSeen:Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Fields must be read in the order writeToParcel writes them: string, then int.
     */
    class LastMessageSeenModelCreator : Parcelable.Creator<LastMessageSeenModel> {
        // Override the 'Create the object' method
        override fun createFromParcel(parcel: Parcel) = LastMessageSeenModel(
            // Notice that you read from the parcel in the same order as you wrote properties to it
            parcel.readString()!!,
            parcel.readInt()!=0
        )

        // Override the 'Create the Array of the object' method
        override fun newArray(size: Int) = arrayOfNulls<LastMessageSeenModel>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Again this is a list of the properties to the output Parcel
        out.writeString(this.senderUserId)
        // The Boolean goes as an int, 1 or 0, and reads back as true for any non-zero.
        out.writeInt( if (this.lastMessageSeen) 1 else 0)

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastMessageSeenModel> = LastMessageSeenModelCreator()
    }
}
