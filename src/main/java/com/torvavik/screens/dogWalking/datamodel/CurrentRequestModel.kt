/*
 * Holds a request's stage, status and type as nullable strings with JSON keys set by b_2, and
 * parcels them; writeToParcel and CREATOR must use the same field order, because a parcel stores
 * values by position.
 */
package com.torvavik.screens.dogWalking.datamodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class CurrentRequestModel(
    @field:b_2("stage")
    var stage: String? = null,
    @field:b_2("status")
    var status: String? = null,
    @field:b_2("type")
    var type: String? = null,
) : Parcelable {

    /**
     * Null fields are written as null strings and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stage)
        parcel.writeString(status)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentRequestModel> {
        override fun createFromParcel(parcel: Parcel): CurrentRequestModel = CurrentRequestModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<CurrentRequestModel?> = arrayOfNulls(size)
    }
}
