/*
 * Pairs a Normal and a Transacting value and parcels them by delegating to each one's own parcel
 * code. Neither part carries a length or marker, so Normal is written and read first and
 * Transacting second, and the order in writeToParcel and the Parcel constructor must stay the
 * same.
 */
package com.torvavik.screens.subscribers_pd.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Priority(
    val normal: Normal = Normal(),
    val transacting: Transacting = Transacting()
):Parcelable{
    constructor(parcel: Parcel) : this(
        Normal.CREATOR.createFromParcel(parcel),
        Transacting.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        normal.writeToParcel(parcel, flags)
        transacting.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<Priority> {
            override fun createFromParcel(parcel: Parcel): Priority {
                return Priority(parcel)
            }

            override fun newArray(size: Int): Array<Priority?> {
                return arrayOfNulls(size)
            }
        }
    }
}
