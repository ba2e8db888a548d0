/*
 * Holds one blog tag's id, slug and name, and can be encoded with kotlinx.serialization or passed
 * between Android components as a Parcelable. writeToParcel writes the three strings in a fixed
 * order and CREATOR reads them back in that same order, so the two must change together.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LearnBlogTagModel(
    var id: String? = "",
    var slug: String? = "",
    var name: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(slug)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnBlogTagModel> = object : Parcelable.Creator<LearnBlogTagModel> {
            override fun createFromParcel(parcel: Parcel): LearnBlogTagModel {
                // Arguments are read positionally in write order (id, slug, name), and a null
                // written by writeString reads back as null.
                return LearnBlogTagModel(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<LearnBlogTagModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
