/*
 * Wraps a single nullable type string and parcels it as one string, written by writeToParcel and
 * read back by the Parcel constructor.
 */
package com.torvavik.screens.subscribers_pd.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SubSection(
    val type: String? = ""
):Parcelable{
    /**
     * A null type survives the round trip because writeString and readString both carry null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubSection> {
            override fun createFromParcel(parcel: Parcel): SubSection {
                return SubSection(parcel)
            }

            override fun newArray(size: Int): Array<SubSection?> {
                return arrayOfNulls(size)
            }
        }
    }

}
