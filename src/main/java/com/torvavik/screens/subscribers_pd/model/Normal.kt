/*
 * Holds three optional weekly counts, for week 1, week 2 and week 3 onward, and makes them
 * parcelable. Writing and reading handle the values in the order week1, week2, week3plus, each
 * guarded by the presence flag so nulls survive the round trip.
 */
package com.torvavik.screens.subscribers_pd.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Normal(
    val week1: Int? = 0,
    val week2: Int? = 0,
    val week3plus: Int? = 0
) : Parcelable {
    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        when (week1) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // Smart cast: the null case is handled above.
                writeInt(week1)
            }
        }
        when (week2) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(week2)
            }
        }
        when (week3plus) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(week3plus)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Normal> = object : Parcelable.Creator<Normal> {
            override fun createFromParcel(source: Parcel): Normal = Normal(
                source.run { if (readInt() != 0) readInt() else null },
                source.run { if (readInt() != 0) readInt() else null },
                source.run { if (readInt() != 0) readInt() else null }
            )

            override fun newArray(size: Int): Array<Normal?> = arrayOfNulls(size)
        }
    }
}
