/*
 * Holds a star total and a reviewer count, and can be serialized or parcelled. writeToParcel
 * writes the float and then the int, and CREATOR reads them back in that same order.
 */
package com.torvavik.screens.business.dataModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Rating(
    val totalStars: Float = 0f,
    val totalReviewers: Int = 0,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(totalStars)
        out.writeInt(totalReviewers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
            override fun createFromParcel(parcel: Parcel): Rating {
                // The arguments follow the write order, float before int. Swapping them would read
                // the parcel bytes as the wrong types.
                return Rating(
                    parcel.readFloat(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Rating?> {
                return arrayOfNulls(size)
            }
        }
    }
}
