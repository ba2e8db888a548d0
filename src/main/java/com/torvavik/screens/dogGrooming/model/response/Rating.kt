/*
 * Holds a rating value and a session count, serializable with kotlinx.serialization and passed
 * between Android components through hand-written Parcelable code.
 */
package com.torvavik.screens.dogGrooming.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Rating(
    val value: Double = 4.0,
    val sessionCount: Int = 1
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeInt(sessionCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
            override fun createFromParcel(parcel: Parcel): Rating {
                // Fields are read in the same order writeToParcel writes them, double then int;
                // changing one order without the other would misread the parcel.
                return Rating(parcel.readDouble(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Rating?> {
                return arrayOfNulls(size)
            }
        }
    }
}
