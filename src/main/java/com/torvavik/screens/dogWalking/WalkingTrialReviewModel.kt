/*
 * Models one review, with city, description, image URL and star count, read from JSON and
 * parcelled field by field.
 */
package com.torvavik.screens.dogWalking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class WalkingTrialReviewModel(
    @field:JsonKey("city")
    val city : String = "",
    @field:JsonKey("description")
    val description : String = "",
    @field:JsonKey("imageUrl")
    val imageUrl : String = "",
    @field:JsonKey("stars")
    val stars : Int = 0
):Parcelable{
    /**
     * Reads three strings and then an int, in the same order writeToParcel writes them, so any
     * change to one method needs the same change in the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeInt(stars)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalkingTrialReviewModel> {
        override fun createFromParcel(parcel: Parcel): WalkingTrialReviewModel {
            return WalkingTrialReviewModel(parcel)
        }

        override fun newArray(size: Int): Array<WalkingTrialReviewModel?> {
            return arrayOfNulls(size)
        }
    }

}
