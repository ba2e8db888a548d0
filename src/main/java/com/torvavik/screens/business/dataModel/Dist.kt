/*
 * Holds one Double, 0.0 by default, so it can go through kotlinx.serialization and be passed
 * between Android components as a Parcelable.
 */
package com.torvavik.screens.business.dataModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Dist(
    val calculated: Double = 0.0,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(calculated)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dist> = object : Parcelable.Creator<Dist> {
            override fun createFromParcel(parcel: Parcel): Dist {
                // Reads back the single double that writeToParcel wrote. Adding a field means
                // changing both methods in the same order.
                return Dist(parcel.readDouble())
            }

            override fun newArray(size: Int): Array<Dist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
