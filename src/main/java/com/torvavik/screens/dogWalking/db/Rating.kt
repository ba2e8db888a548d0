/*
 * Holds a rating value with its session count, which kotlinx serialization can handle and which is
 * hand-written as a Parcelable.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Rating(
    val value: Double = 4.0,
    val sessionCount: Int = 1,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = RatingCreator()
    }

    private class RatingCreator : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel) = Rating(
            value = parcel.readDouble(),
            sessionCount = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Rating>(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the double before the int, the same order createFromParcel reads them in; a different
     * order would misread both fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeInt(sessionCount)
    }
}
