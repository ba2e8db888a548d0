/*
 * Holds a walker's feedback text, a rating and two lists of quality labels, for kotlinx
 * serialization and Android parcels. CREATOR reads the fields back in the order writeToParcel
 * writes them, so the two must change together.
 */
package com.torvavik.screens.dogWalking

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WalkerFeedback(
    var content: String = "",
    var rating: Double = 0.0,
    var walkerPositiveQuality: List<String> = emptyList<String>(),
    var walkerNegativeQuality: List<String> = emptyList<String>()
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        out.writeDouble(rating)
        out.writeStringList(walkerPositiveQuality)
        out.writeStringList(walkerNegativeQuality)
    }
    companion object{
        /**
         * JvmField makes CREATOR a static Java field, which is where the Android parcel machinery
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalkerFeedback> {
            override fun createFromParcel(parcel: Parcel): WalkerFeedback {
                // Each !! throws NullPointerException if the parcel held a null string or list at
                // that position.
                return WalkerFeedback(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<WalkerFeedback?> {
                return arrayOfNulls(size)
            }
        }
    }
}
