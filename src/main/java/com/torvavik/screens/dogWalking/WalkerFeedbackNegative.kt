/*
 * Holds feedback text, a rating and one list of quality labels, for kotlinx serialization and
 * Android parcels. Unlike the other fields, content cannot be reassigned after construction.
 */
package com.torvavik.screens.dogWalking

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WalkerFeedbackNegative(
    val content: String = "",
    var rating: Double = 0.0,
    var walkerPositiveQuality: List<String> = emptyList<String>()
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel: string, then double, then
     * string list.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        out.writeDouble(rating)
        out.writeStringList(walkerPositiveQuality)
    }
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalkerFeedbackNegative> {
            override fun createFromParcel(parcel: Parcel): WalkerFeedbackNegative {
                // If the parcel holds a null string or list at that position, the !! throws
                // NullPointerException.
                return WalkerFeedbackNegative(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<WalkerFeedbackNegative?> {
                return arrayOfNulls(size)
            }
        }
    }
}
