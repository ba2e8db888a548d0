/*
 * Holds the list of trial reviews read from the JSON key "reviews" and passes it between
 * components as a Parcelable. Writing stores the count first, then each review through its own
 * writeToParcel. Reading takes the count and then rebuilds that many reviews in the same order.
 */
package com.torvavik.screens.dogWalking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class WalkingTrialModel(
    @field:JsonKey("reviews")
    var reviews: ArrayList<WalkingTrialReviewModel> = arrayListOf()
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<WalkingTrialReviewModel>(size).apply {
                repeat(size) { add(WalkingTrialReviewModel.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reviews.size)
        for (review in reviews) {
            review.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalkingTrialModel> {
        override fun createFromParcel(parcel: Parcel): WalkingTrialModel {
            return WalkingTrialModel(parcel)
        }

        override fun newArray(size: Int): Array<WalkingTrialModel?> {
            return arrayOfNulls(size)
        }
    }

}
