/*
 * Holds a hub's name, can be serialized, and passes through an Android Parcel as a single string
 * read back by the constructor.
 */
package com.torvavik.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HubModel(
    val name: String = "",
) : Parcelable {
    /**
     * name is written from a non-null property, so readString returns a value here. The !! throws
     * only if this position of the parcel holds null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<HubModel> = object : Parcelable.Creator<HubModel> {
            override fun createFromParcel(source: Parcel): HubModel = HubModel(source)
            override fun newArray(size: Int): Array<HubModel?> = arrayOfNulls(size)
        }
    }
}
