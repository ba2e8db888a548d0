/*
 * Holds a title and a description, and can be serialized or parcelled. Both strings are written
 * and read in title-then-description order.
 */
package com.torvavik.screens.business.dataModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Services (
    val title : String = "",
    val description : String = "",
    ):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Services> = object : Parcelable.Creator<Services> {
            override fun createFromParcel(parcel: Parcel): Services {
                // Both fields are non-null String values when written, so readString returns
                // non-null here. The !! only throws on a parcel that writeToParcel did not
                // produce.
                return Services(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Services?> {
                return arrayOfNulls(size)
            }
        }
    }
}
