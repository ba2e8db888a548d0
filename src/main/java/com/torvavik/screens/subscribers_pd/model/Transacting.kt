/*
 * Holds three nullable weekly counts and parcels each one as a presence flag, followed by the
 * value when present. The Parcel constructor relies on Kotlin evaluating arguments left to right,
 * so each pair of reads yields the flag and then the value, in the order writeToParcel wrote them.
 */
package com.torvavik.screens.subscribers_pd.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Transacting(
    val week1: Int? = 0,
    val week2: Int? = 0,
    val week3plus: Int? = 0
):Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: week1 = 5 writes 1 then 5, while week1 = null writes only 0, so a null takes
        // one int and a value takes two.
        week1?.let { parcel.writeInt(1); parcel.writeInt(it); } ?: parcel.writeInt(0)
        week2?.let { parcel.writeInt(1); parcel.writeInt(it); } ?: parcel.writeInt(0)
        week3plus?.let { parcel.writeInt(1); parcel.writeInt(it); } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<Transacting> {
            override fun createFromParcel(parcel: Parcel): Transacting {
                return Transacting(parcel)
            }

            override fun newArray(size: Int): Array<Transacting?> {
                return arrayOfNulls(size)
            }
        }
    }
}
