/*
 * Testimonial payload of content, type and rating that kotlinx.serialization can serialize and
 * that passes between Android components as a Parcelable written by hand.
 */
package com.torvavik.screens.userProfilePublic.dataModel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PostTestimonialModel(
    var content: String="",
    var type: String="",
    var rating: Float=0f

) : Parcelable {

    /**
     * The write order of content, type and rating must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(type)
        parcel.writeFloat(rating)
    }

    /**
     * Zero means no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostTestimonialModel> = object : Parcelable.Creator<PostTestimonialModel> {
            override fun createFromParcel(parcel: Parcel): PostTestimonialModel {
                // Reads both strings, then the float, in the same order writeToParcel wrote them.
                return PostTestimonialModel(parcel.readString()!!, parcel.readString()!!, parcel.readFloat())
            }

            override fun newArray(size: Int): Array<PostTestimonialModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
