/*
 * Holds one testimonial and lets it travel between Android components as a Parcel. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order: id, content, createdAt, expertId,
 * an int marker with the optional createdBy, isDeleted as an int, then rating.
 */
package com.torvavik.screens.userProfilePublic.dataModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvavik.model.user.CreatedBy

@Keep
data class TestimonialModel(
    val id: String = "",
    val content: String = "",
    val createdAt: Long = 0L,
    val expertId : String = "",
    val createdBy: CreatedBy? = null,
    val isDeleted : Boolean = false,
    val rating : Float = 0.0F,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeLong(createdAt)
        parcel.writeString(expertId)
        // 0/1 presence marker precedes the optional createdBy
        if (createdBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            createdBy.writeToParcel(parcel, flags)
        }
        // The boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeFloat(rating)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestimonialModel> {
            // Arguments are read in writeToParcel's order, because any mismatch shifts every later
            // field; each !! throws if a string slot holds null.
            override fun createFromParcel(parcel: Parcel) = TestimonialModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CreatedBy.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readFloat()
            )
            override fun newArray(size: Int) = arrayOfNulls<TestimonialModel>(size)
        }
    }
}
