/*
 * Carries one review's rating, author and text, and can be serialized or parcelled. The author is
 * flattened into the same parcel by CreatedBy's own writeToParcel and is read back with
 * CreatedBy.CREATOR at that position.
 */
package com.torvavik.screens.business.dataModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvavik.model.user.CreatedBy

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ReviewModel (
    val rating : Float = 0f,
    val createdBy : CreatedBy = CreatedBy(),
    val content :  String = "",
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(rating)
        // The author is written inline, not as a nested parcelable. The reader must therefore call
        // CreatedBy.CREATOR directly, between reading the float and reading the string.
        createdBy.writeToParcel(out, flags)
        out.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewModel> = object : Parcelable.Creator<ReviewModel> {
            override fun createFromParcel(parcel: Parcel): ReviewModel {
                return ReviewModel(
                    parcel.readFloat(),
                    CreatedBy.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<ReviewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
