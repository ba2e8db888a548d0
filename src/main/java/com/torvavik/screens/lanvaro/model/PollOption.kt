/*
 * Holds one poll option: an id, a poll string and a list of upvote strings. It supports both
 * kotlinx.serialization and hand-written Parcelable code. writeToParcel and
 * CREATOR.createFromParcel share one fixed order (id, poll, then upvotes) and must change
 * together.
 */
package com.torvavik.screens.lanvaro.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PollOption(val id: String = "", val poll: String = "", val upvotes: List<String> = emptyList()) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(poll)
        parcel.writeStringList(upvotes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollOption> = object : Parcelable.Creator<PollOption> {
            // The non-null asserts hold for data written by writeToParcel, which only writes the
            // three non-null properties.
            override fun createFromParcel(parcel: Parcel): PollOption {
                return PollOption(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<PollOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
